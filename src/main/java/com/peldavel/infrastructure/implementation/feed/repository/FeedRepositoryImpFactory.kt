/*
 * Toothpick factory for FeedRepositoryImp with no dependencies; it uses the scope it is given,
 * reports no scope or singleton annotation, and each createInstance call constructs a new object.
 */
package com.peldavel.infrastructure.implementation.feed.repository

import toothpick.Factory
import toothpick.Scope

class `FeedRepositoryImp$$Factory` : Factory<FeedRepositoryImp> {

    override fun createInstance(scope: Scope): FeedRepositoryImp {
        return FeedRepositoryImp()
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
