/*
 * Toothpick factory that builds AppInterceptor through its no-argument constructor and ignores the
 * scope. Both annotation flags are false, so the scoping comes only from NetworkModule's singleton
 * binding.
 */
package com.peldavel.infrastructure.network.interceptor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `AppInterceptor$$Factory` : Factory<AppInterceptor> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): AppInterceptor {
        return AppInterceptor()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
