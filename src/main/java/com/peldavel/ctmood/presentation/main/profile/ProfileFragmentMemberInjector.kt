/*
 * Sets the fragment's model field to the ProfileModel instance found in the given Toothpick scope.
 */
package com.peldavel.ctmood.presentation.main.profile

import toothpick.MemberInjector
import toothpick.Scope

class `ProfileFragment$$MemberInjector` : MemberInjector<ProfileFragment> {
    override fun inject(target: ProfileFragment, scope: Scope) {
        target.model = scope.getInstance(ProfileModel::class.java)
    }
}
