/*
 * Keeps one current state value and republishes each replacement through a BehaviorRelay, so new
 * subscribers get the latest state at once. State is replaced only through mutate, on the main
 * thread. Before each new value is pushed, every pending action registered through onStateChanged
 * or its deprecated twin runs once and is dropped.
 */
package com.peldavel.presentation.model

import android.os.Looper
import com.peldavel.presentation.misc.ensureDidNotMutateStateInsideInitializer
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * State holder with actual [current] valid state
 * and publishing mechanism
 */

class StateHolder<T : Any> private constructor(initialState: T) {

    companion object {

        fun <T : Any> of(initial: T): StateHolder<T> = StateHolder(initial)
    }

    val current get() = requireNotNull(statePublisher.value) { "What a Terrible Failure!" }

    private val statePublisher = BehaviorRelay.createDefault<T>(initialState)

    val stateObservable: Observable<out T> = statePublisher

    private val onStateChangedActions = mutableListOf<() -> Unit>()

    fun mutate(stateProvider: () -> T) {
        // Throws IllegalArgumentException off the main thread, before the provider runs.
        require(Looper.myLooper() == Looper.getMainLooper())
        val cachedState = current
        val newState = stateProvider()
        // The state read before and after the provider lets the check see a change made while the
        // provider ran.
        ensureDidNotMutateStateInsideInitializer(cachedState, current)
        releaseStateResources()
        statePublisher.accept(newState)
    }

    @Deprecated("bad naming and behavior")
    fun doOnReleaseStateResources(cleanFunction: () -> Unit) {
        onStateChangedActions += cleanFunction
    }

    fun onStateChanged(cleanFunction: () -> Unit) {
        onStateChangedActions += cleanFunction
    }

    private fun releaseStateResources() {
        // Each action is removed only after it returns, so if one throws, it and later ones stay
        // queued and the new state is not published.
        val actionsIterator = onStateChangedActions.iterator()
        while (actionsIterator.hasNext()) {
            actionsIterator.next().invoke()
            actionsIterator.remove()
        }
    }
}
