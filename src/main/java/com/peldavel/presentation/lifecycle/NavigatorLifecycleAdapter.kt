/*
 * Forwards the ON_START and ON_STOP events of the observed lifecycle to the navigator, as attach
 * and detach.
 */
package com.peldavel.presentation.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.peldavel.presentation.navigation.Navigator

/**
 * Адаптер для [Lifecycle.Event.ON_START] & [Lifecycle.Event.ON_STOP] событий, чтобы управлять [Navigator] жизненным циклом
 */
class NavigatorLifecycleAdapter<Component : Any>(private val navigator: Navigator<Component>) : LifecycleObserver {

    /**
     * An annotated method's single parameter receives the LifecycleOwner, so the owner itself is
     * handed to navigator.onAttach as its component.
     */
    @OnLifecycleEvent(ON_START)
    internal fun dispatchOnAttach(component: Component) = navigator.onAttach(component)

    @OnLifecycleEvent(ON_STOP)
    internal fun dispatchOnDetach() = navigator.onDetach()
}
