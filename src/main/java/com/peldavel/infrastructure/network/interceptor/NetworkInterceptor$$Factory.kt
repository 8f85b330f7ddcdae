/*
 * Toothpick factory that creates NetworkInterceptor with its no-argument constructor and never
 * uses the scope argument. It returns false for both annotation checks, so the singleton scoping
 * comes from NetworkModule alone.
 */
package com.peldavel.infrastructure.network.interceptor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `NetworkInterceptor$$Factory` : Factory<NetworkInterceptor> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): NetworkInterceptor {
        return NetworkInterceptor()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
