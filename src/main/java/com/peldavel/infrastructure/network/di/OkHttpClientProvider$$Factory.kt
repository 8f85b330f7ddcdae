package com.peldavel.infrastructure.network.di

import com.peldavel.infrastructure.network.interceptor.AppInterceptor
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
internal class `OkHttpClientProvider$$Factory` : Factory<OkHttpClientProvider> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The interceptors are NetworkModule's singletons, the same instances handlers are added to.
     */
    override fun createInstance(scope: Scope): OkHttpClientProvider {
        val targetScope = getTargetScope(scope)
        return OkHttpClientProvider(
            targetScope.getInstance(AppInterceptor::class.java),
            targetScope.getInstance(NetworkInterceptor::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
