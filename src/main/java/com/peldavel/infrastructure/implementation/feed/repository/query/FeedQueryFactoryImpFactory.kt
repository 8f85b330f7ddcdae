/*
 * Toothpick factory for FeedQueryFactoryImp that looks up FeedApi and Context in a scope and
 * passes them to the constructor.
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import android.content.Context

import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi

import toothpick.Factory
import toothpick.Scope

class `FeedQueryFactoryImp$$Factory` : Factory<FeedQueryFactoryImp> {

    override fun createInstance(scope: Scope): FeedQueryFactoryImp {
        // The target scope is the given scope unchanged, so both dependencies must be resolvable
        // from it; each call builds a new FeedQueryFactoryImp and reports no scope or singleton
        // annotation.
        val targetScope = getTargetScope(scope)

        val feedApi = targetScope.getInstance(FeedApi::class.java)
        val context = targetScope.getInstance(Context::class.java)

        return FeedQueryFactoryImp(feedApi, context)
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
