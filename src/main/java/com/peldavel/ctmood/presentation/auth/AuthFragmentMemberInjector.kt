/*
 * Fills AuthFragment's injected fields from a Toothpick scope, running BaseV4Fragment2's injector
 * first so inherited fields are set before model is taken from the scope.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.ctmood.presentation.base.view.BaseV4Fragment2
import com.peldavel.ctmood.presentation.base.view.`BaseV4Fragment2$$MemberInjector`
import toothpick.MemberInjector
import toothpick.Scope

class `AuthFragment$$MemberInjector` : MemberInjector<AuthFragment> {

    private val superMemberInjector: MemberInjector<BaseV4Fragment2> = `BaseV4Fragment2$$MemberInjector`()

    override fun inject(t: AuthFragment, scope: Scope) {
        superMemberInjector.inject(t, scope)
        t.model = scope.getInstance(AuthModel::class.java)
    }
}
