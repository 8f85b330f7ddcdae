/*
 * Toothpick factory for LifecycleDispatcherProvider: it resolves the auth model and navigator from
 * the requesting scope and passes them to the constructor.
 */
package com.peldavel.ctmood.presentation.auth

import toothpick.Factory
import toothpick.Scope

class `LifecycleDispatcherProvider$$Factory` : Factory<LifecycleDispatcherProvider> {

    override fun createInstance(scope: Scope): LifecycleDispatcherProvider {
        // The target scope is the given scope itself, so both dependencies must be resolvable from
        // it.
        val targetScope = getTargetScope(scope)
        val model = targetScope.getInstance(AuthModel::class.java)
        val navigator = targetScope.getInstance(AuthNavigator::class.java)
        return LifecycleDispatcherProvider(model, navigator)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
