/*
 * Lets Toothpick build LifecycleDispatcherProvider by pulling RootModel and RootNavigator from the
 * given scope, which is used as is because the factory reports neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package com.peldavel.ctmood.presentation.root

import toothpick.Factory
import toothpick.Scope

class `LifecycleDispatcherProvider$$Factory` : Factory<LifecycleDispatcherProvider> {

    override fun createInstance(scope: Scope): LifecycleDispatcherProvider {
        val s = getTargetScope(scope)

        return LifecycleDispatcherProvider(s.getInstance(RootModel::class.java), s.getInstance(RootNavigator::class.java))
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
