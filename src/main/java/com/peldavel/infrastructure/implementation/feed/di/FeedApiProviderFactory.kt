/*
 * Toothpick builds FeedApiProvider through this factory, fetching Retrofit from the scope it is
 * given.
 */
package com.peldavel.infrastructure.implementation.feed.di

import retrofit2.Retrofit
import toothpick.Factory
import toothpick.Scope

/**
 * Provides a factory that can build a [FeedApiProvider]
 * object.
 */
@Suppress("ClassName")
internal class `FeedApiProvider$$Factory` : Factory<FeedApiProvider> {

    override fun createInstance(scope: Scope): FeedApiProvider {
        val targetScope = getTargetScope(scope)
        val retrofit = targetScope.getInstance(Retrofit::class.java)
        return FeedApiProvider(retrofit)
    }

    /**
     * Both annotation flags are false, so any scoping or singleton behaviour comes from the
     * bindings in FeedModule.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Resolution happens in the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
