/*
 * Builds AuthFragment instances for Toothpick in the scope it is given, filling the fragment's
 * injected fields through the member injector before returning it. Neither scope annotation is
 * reported, so each request makes a new fragment.
 */
package com.peldavel.ctmood.presentation.auth

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `AuthFragment$$Factory` : Factory<AuthFragment> {

    private val memberInjector: MemberInjector<AuthFragment> = `AuthFragment$$MemberInjector`()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AuthFragment {
        val targetScope = getTargetScope(scope)
        val t = AuthFragment()
        memberInjector.inject(t, targetScope)
        return t
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
