/*
 * Creates ProfileNavigatorImp for Toothpick with no dependencies. It declares no scope
 * annotations, so one instance per scope comes from ProfileModule's singletonInScope binding.
 */
package com.peldavel.ctmood.presentation.main.profile

import toothpick.Factory
import toothpick.Scope

class `ProfileNavigatorImp$$Factory` : Factory<ProfileNavigatorImp> {
    override fun createInstance(scope: Scope): ProfileNavigatorImp {
        return ProfileNavigatorImp()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
