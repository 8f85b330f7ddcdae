/*
 * Supplies the auth screen's lifecycle dispatcher by wrapping the injected model and navigator in
 * their matching lifecycle adapters.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import com.peldavel.presentation.lifecycle.ModelLifecycleAdapter
import com.peldavel.presentation.lifecycle.NavigatorLifecycleAdapter
import javax.inject.Inject
import javax.inject.Provider

class LifecycleDispatcherProvider @Inject constructor(
    private val model: AuthModel,
    private val navigator: AuthNavigator
) : Provider<LifecycleDispatcher> {

    /**
     * Each get() builds a new dispatcher and new adapters around the same model and navigator.
     */
    override fun get() = LifecycleDispatcher(
        ModelLifecycleAdapter(model),
        NavigatorLifecycleAdapter(navigator)
    )
}
