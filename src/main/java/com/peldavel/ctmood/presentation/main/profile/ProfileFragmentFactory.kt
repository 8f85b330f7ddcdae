/*
 * Toothpick factory for ProfileFragment that declares no scope annotation, so it builds the
 * fragment in whichever scope it is given. It then member-injects the new instance there.
 */
package com.peldavel.ctmood.presentation.main.profile

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `ProfileFragment$$Factory` : Factory<ProfileFragment> {
    private val memberInjector: MemberInjector<ProfileFragment> = `ProfileFragment$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ProfileFragment {
        val targetScope = getTargetScope(scope)
        // Injection runs right after construction, so model is already set when the instance is
        // returned.
        return ProfileFragment().apply { memberInjector.inject(this, targetScope) }
    }
}
