/*
 * Builds a LifecycleDispatcher from two adapters, one wrapping the injected FeedItemModel and one
 * wrapping the FeedNavigator. Every get call creates a fresh dispatcher and fresh adapters.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import com.peldavel.presentation.lifecycle.ModelLifecycleAdapter
import com.peldavel.presentation.lifecycle.NavigatorLifecycleAdapter
import javax.inject.Inject
import javax.inject.Provider

class LifecycleDispatcherProvider @Inject constructor(
    private val model: FeedItemModel,
    private val navigator: FeedNavigator
) : Provider<LifecycleDispatcher> {
    override fun get() = LifecycleDispatcher(
        ModelLifecycleAdapter(model),
        NavigatorLifecycleAdapter(navigator)
    )
}
