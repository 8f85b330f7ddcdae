/*
 * Toothpick factory that builds RootNavigatorImp with its no-argument constructor. It targets
 * whatever scope requests it and reports no scope or singleton annotation.
 */
package com.peldavel.ctmood.presentation.root

import toothpick.Factory
import toothpick.Scope

class `RootNavigatorImp$$Factory` : Factory<RootNavigatorImp> {

    override fun createInstance(scope: Scope): RootNavigatorImp {
        return RootNavigatorImp()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
