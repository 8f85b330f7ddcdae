/*
 * Toothpick factory that resolves FeedItemModel and FeedNavigator from the passed scope and hands
 * them to LifecycleDispatcherProvider. It reports no scope or singleton annotation, so each
 * request builds a new provider.
 */
package com.peldavel.ctmood.presentation.main.feed

import toothpick.Factory
import toothpick.Scope

class `LifecycleDispatcherProvider$$Factory` : Factory<LifecycleDispatcherProvider> {
    override fun createInstance(scope: Scope?): LifecycleDispatcherProvider {
        // A null scope throws a NullPointerException here.
        val dependencyScope = getTargetScope(scope)!!
        val feedItemModel = dependencyScope.getInstance(FeedItemModel::class.java)
        val feedNavigator = dependencyScope.getInstance(FeedNavigator::class.java)
        return LifecycleDispatcherProvider(feedItemModel, feedNavigator)
    }

    override fun getTargetScope(scope: Scope?): Scope? = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
