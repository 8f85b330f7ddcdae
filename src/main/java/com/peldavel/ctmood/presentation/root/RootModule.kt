/*
 * Sets up the root scope's bindings. Activity goes through a weak-reference provider. RootModel
 * and RootNavigator map to their implementations, one instance per scope. LifecycleDispatcher
 * comes from LifecycleDispatcherProvider.
 */
package com.peldavel.ctmood.presentation.root

import android.app.Activity
import com.peldavel.presentation.lifecycle.LifecycleDispatcher
import toothpick.config.Module

class RootModule(
        activity: Activity,
) : Module() {

    init {
        bind(Activity::class.java)
                .toProviderInstance(ActivityProvider(activity))

        bind(RootModel::class.java)
                .to(RootModelImp::class.java)
                .singletonInScope()

        bind(RootNavigator::class.java)
                .to(RootNavigatorImp::class.java)
                .singletonInScope()

        bind(LifecycleDispatcher::class.java)
                .toProvider(LifecycleDispatcherProvider::class.java)
                .instancesInScope()
    }

}
