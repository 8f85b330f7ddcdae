/*
 * Toothpick member injector that sets BaseCompatActivity.scope to the Scope bound in the given
 * scope.
 */
package com.peldavel.ctmood.presentation.base.view

import toothpick.MemberInjector
import toothpick.Scope

class `BaseCompatActivity$$MemberInjector`: MemberInjector<BaseCompatActivity> {

    override fun inject(activity: BaseCompatActivity, scope: Scope) {
        activity.scope = scope.getInstance(Scope::class.java)
    }
}
