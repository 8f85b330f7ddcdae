/*
 * Observes a lifecycle and forwards each of the six standard events to the model through
 * Event.sync, with one annotated method per event. The owner delivered at ON_CREATE must implement
 * HasLifecycle. Its isFirstTimeCreated flag decides whether the model gets onAttachFirstTime or
 * onAttach.
 */
package com.peldavel.presentation.lifecycle

import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.peldavel.presentation.model.HasLifecycle
import com.peldavel.presentation.model.ViewModel

internal class ModelLifecycleAdapter(private val model: ViewModel) : LifecycleObserver {

    /**
     * The cast throws ClassCastException whenever the observed owner does not implement
     * HasLifecycle.
     */
    @OnLifecycleEvent(ON_CREATE)
    internal fun dispatchAttach(owner: LifecycleOwner) = ON_CREATE.sync(model, (owner as HasLifecycle).isFirstTimeCreated)

    @OnLifecycleEvent(ON_START)
    fun onInitialized() = ON_START.sync(model)

    @OnLifecycleEvent(ON_RESUME)
    fun onActive() = ON_RESUME.sync(model)

    @OnLifecycleEvent(ON_PAUSE)
    fun onPaused() = ON_PAUSE.sync(model)

    @OnLifecycleEvent(ON_STOP)
    fun onDetach() = ON_STOP.sync(model)

    @OnLifecycleEvent(ON_DESTROY)
    internal fun dispatchDestroy() = ON_DESTROY.sync(model)
}
