/*
 * Each call to get builds a new LifecycleDispatcher from the injected RootModel and RootNavigator,
 * each wrapped in its own lifecycle adapter; RootModule binds LifecycleDispatcher through this
 * provider.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import com.peldavel.presentation.lifecycle.ModelLifecycleAdapter
import com.peldavel.presentation.lifecycle.NavigatorLifecycleAdapter
import javax.inject.Inject
import javax.inject.Provider

class LifecycleDispatcherProvider @Inject constructor(
        private val model: RootModel,
        private val navigator: RootNavigator,
) : Provider<LifecycleDispatcher> {

    override fun get(): LifecycleDispatcher = LifecycleDispatcher(
            ModelLifecycleAdapter(model),
            NavigatorLifecycleAdapter(navigator)
    )

}
