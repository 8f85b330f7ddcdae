/*
 * Tracks one lifecycle stage in a BehaviorSubject seeded with CREATED and exposes it as a current
 * value and a stream. Each public on* entry point runs its overridable hook, then publishes its
 * stage, unless that stage is already current. Calls may come in any order; only an exact repeat
 * is skipped. Destroy also clears disposables registered through addLifecycleDisposable.
 */
package com.peldavel.presentation.model

import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.*
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Base view model that publishes its own lifecycle events
 */
@Keep
@MainThread
abstract class ViewModel {

    private val lifecycleDisposable = CompositeDisposable()

    /**
     * General lifecycle control state holder publisher
     */
    private val lifecyclePublisher = BehaviorSubject.createDefault(CREATED)

    /**
     * The subject starts with CREATED and only ever receives onNext, so value is non-null.
     */
    val lifecycleState
        get() = lifecyclePublisher.value!!

    val lifecycleObservable: Observable<LifecycleEvent> = lifecyclePublisher

    /**
     * Hooks run before the stage is published, so lifecycleState still shows the previous stage
     * while a hook executes.
     */
    protected open fun onAttachedFirstTime() {}

    protected open fun onAttached() {}

    protected open fun onInitialized() {}

    protected open fun onActivated() {}

    protected open fun onPaused() {}

    protected open fun onDetached() {}

    protected open fun onDestroyed() {}

    fun onAttach() {
        // A second onAttach while ATTACHED is skipped, but onAttach, onPause, onAttach runs
        // onAttached twice.
        if (ATTACHED != lifecycleState) {
            onAttached()
            dispatchLifecycleEvent(ATTACHED)
        }
    }

    fun onAttachFirstTime() {
        if (FIRST_TIME_ATTACHED != lifecycleState) {
            onAttachedFirstTime()
            dispatchLifecycleEvent(FIRST_TIME_ATTACHED)
        }
    }

    fun onInitialize() {
        if (INITIALIZED != lifecycleState) {
            onInitialized()
            dispatchLifecycleEvent(INITIALIZED)
        }
    }

    fun onActivate() {
        if (ACTIVE != lifecycleState) {
            onActivated()
            dispatchLifecycleEvent(ACTIVE)
        }
    }

    fun onPause() {
        if (PAUSED != lifecycleState) {
            onPaused()
            dispatchLifecycleEvent(PAUSED)
        }
    }

    fun onDetach() {
        if (DETACHED != lifecycleState) {
            onDetached()
            dispatchLifecycleEvent(DETACHED)
        }
    }

    fun onDestroy() {
        if (DESTROYED != lifecycleState) {
            onDestroyed()
            // Cleared after onDestroyed, so the hook can still use live subscriptions; clear
            // leaves the container open, and later additions are accepted.
            lifecycleDisposable.clear()
            dispatchLifecycleEvent(DESTROYED)
        }
    }

    fun addLifecycleDisposable(d: Disposable) {
        lifecycleDisposable.add(d)
    }

    fun addLifecycleDisposable(vararg d: Disposable) {
        lifecycleDisposable.addAll(*d)
    }

    private fun dispatchLifecycleEvent(event: LifecycleEvent) {
        lifecyclePublisher.onNext(event)
    }

    private inline fun dispatchLifecycleEvent(
            event: LifecycleEvent,
            mutateBlock: () -> Unit
    ) {
        if (event != lifecycleState) {
            mutateBlock()
            lifecyclePublisher.onNext(event)
        }
    }

    /**
     * index numbers the stages in declaration order, from -1 for CREATED up to 6 for DESTROYED.
     */
    enum class LifecycleEvent(val index: Int) {

        CREATED(-1),
        FIRST_TIME_ATTACHED(0),
        ATTACHED(1),
        INITIALIZED(2),
        ACTIVE(3),
        PAUSED(4),
        DETACHED(5),
        DESTROYED(6)
    }
}
