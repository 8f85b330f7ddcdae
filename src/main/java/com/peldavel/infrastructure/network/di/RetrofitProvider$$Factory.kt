package com.peldavel.infrastructure.network.di

import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope
import java.net.URL

// Toothpick resolves factories by the "$$Factory" class name suffix
internal class `RetrofitProvider$$Factory` : Factory<RetrofitProvider> {

    /**
     * No scope annotation on the class, so the caller's scope is used unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): RetrofitProvider {
        val targetScope = getTargetScope(scope)
        // The URL bound in NetworkModule is looked up under ApiUrl's fully qualified name.
        return RetrofitProvider(
            targetScope.getInstance(
                URL::class.java,
                ApiUrl::class.java.name
            ),
            targetScope.getInstance(OkHttpClient::class.java)
        )
    }

    /**
     * Both false, so each call builds a new provider; NetworkModule's binding decides any caching.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
