/*
 * Injects RootActivity's fields: the BaseCompatActivity injector runs first for inherited fields,
 * then model is set from the scope's RootModel binding.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.ctmood.presentation.base.view.`BaseCompatActivity$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `RootActivity$$MemberInjector` : MemberInjector<RootActivity> {

    private val superMemberInjector = `BaseCompatActivity$$MemberInjector`()

    override fun inject(activity: RootActivity, scope: Scope) {
        superMemberInjector.inject(activity, scope)
        activity.model = scope.getInstance(RootModel::class.java)
    }
}
