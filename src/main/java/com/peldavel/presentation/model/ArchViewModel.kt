/*
 * Bridges Android lifecycle callbacks onto the base ViewModel transitions: as a LifecycleObserver,
 * each annotated method forwards one lifecycle event to the matching ViewModel entry point. Create
 * becomes either a first-time or a repeat attach, start becomes initialize, resume becomes
 * activate, pause and destroy map directly, and stop becomes detach.
 */
package com.peldavel.presentation.model

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Extended [ViewModel] that is subscribed to Android lifecycle
 */
@Keep
open class ArchViewModel : ViewModel(),
        LifecycleObserver {

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun dispatchAttach(lifecycleOwner: LifecycleOwner) {
        // Owners reporting their first creation get onAttachFirstTime and recreated ones get
        // onAttach.
        when (lifecycleOwner.isFirstTimeAttached()) {
            true -> onAttachFirstTime()
            false -> onAttach()
        }
    }

    /**
     * Detach follows ON_STOP rather than ON_DESTROY, so a stopped screen counts as detached before
     * any later destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun dispatchDetach(lifecycleOwner: LifecycleOwner) {
        onDetach()
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun dispatchInitialized() {
        onInitialize()
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun dispatchActivated() {
        onActivate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dispatchPaused() {
        onPause()
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun dispatchDestroy() {
        onDestroy()
    }

    private fun LifecycleOwner.isFirstTimeAttached(): Boolean {
        // Throws IllegalArgumentException for owners that don't implement HasLifecycle, aborting
        // the ON_CREATE dispatch.
        require(this is HasLifecycle) {
            "view component should implement ${HasLifecycle::class.java} interface"
        }
        return isFirstTimeCreated
    }
}
