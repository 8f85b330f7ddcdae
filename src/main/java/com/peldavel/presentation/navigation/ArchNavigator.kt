/*
 * Ties a Navigator to a lifecycle: as an observer, ON_START calls onAttach with the owner and
 * ON_STOP calls onDetach.
 */
package com.peldavel.presentation.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class ArchNavigator<in Component: LifecycleOwner>(component: Component? = null) : Navigator<Component>(component), LifecycleObserver {


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun dispatchOnAttach(component: Component) = onAttach(component)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun dispatchOnDetach() = onDetach()
}
