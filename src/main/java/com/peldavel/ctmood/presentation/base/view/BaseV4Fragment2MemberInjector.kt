/*
 * Toothpick member injector that sets BaseV4Fragment2.scope to the Scope bound in the given scope.
 */
package com.peldavel.ctmood.presentation.base.view

import toothpick.MemberInjector
import toothpick.Scope

class `BaseV4Fragment2$$MemberInjector`: MemberInjector<BaseV4Fragment2> {

    override fun inject(fragment: BaseV4Fragment2, scope: Scope) {
        fragment.scope = scope.getInstance(Scope::class.java)
    }
}
