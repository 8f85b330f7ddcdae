/*
 * Binds the auth screen's dependencies for the scope it is installed in: one AuthModelImp and one
 * AuthNavigatorImp shared by everything injected there.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import toothpick.config.Module

object AuthModule : Module() {

    init {
        bind(AuthModel::class.java)
                .to(AuthModelImp::class.java)
                .singletonInScope()

        bind(AuthNavigator::class.java)
                .to(AuthNavigatorImp::class.java)
                .singletonInScope()

        // instancesInScope keeps one provider per scope but calls it on each request, so each
        // injection gets what the provider returns.
        bind(LifecycleDispatcher::class.java)
                .toProvider(LifecycleDispatcherProvider::class.java)
                .instancesInScope()
    }
}
