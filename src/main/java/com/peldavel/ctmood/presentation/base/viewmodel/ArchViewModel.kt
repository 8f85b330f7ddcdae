/*
 * Base for view models that observe a view's lifecycle. On create it registers the extra observers
 * on the same lifecycle and reports either a first or a repeat attach. On destroy it runs
 * onDestroy and disposes every subscription added through addLifecycleDisposable. Start, pause,
 * resume and stop events go to the inherited empty hooks.
 */
package com.peldavel.ctmood.presentation.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.peldavel.presentation.model.HasLifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ArchViewModel(private val lifecycleObservers: Sequence<LifecycleObserver> = emptySequence())
    : ViewModel(), LifecycleObserver {

  /**
   * Convenience for a single extra observer, wrapped into a one-element sequence.
   */
  constructor(lifecycleObserver: LifecycleObserver) : this(sequenceOf(lifecycleObserver))

  private val lifecycleDisposable: CompositeDisposable = CompositeDisposable()

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  internal fun dispatchAttach(lifecycleOwner: LifecycleOwner) {
    /*
    * attach the given observers to the owner's lifecycle
    * */
    lifecycleObservers.forEach { lifecycleOwner.lifecycle.addObserver(it) }

    // The owner must implement HasLifecycle, or this throws after the observers above are already
    // registered; a true flag calls onAttachFirstTime, otherwise onAttach.
    when (isFirstTimeAttached(lifecycleOwner)) {
      true -> onAttachFirstTime()
      false -> onAttach()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  internal fun dispatchDestroy() {
    try {
      onDestroy()
    } finally {
      // Runs in finally, so the subscriptions are cleared even when onDestroy throws.
      lifecycleDisposable.clear()
    }
  }

  protected fun addLifecycleDisposable(d: Disposable) {
    lifecycleDisposable.add(d)
  }

  private fun isFirstTimeAttached(lifecycleOwner: LifecycleOwner): Boolean {
    val component = (lifecycleOwner as? HasLifecycle)
        ?: throw IllegalArgumentException("view component should implement ${HasLifecycle::class.java} interface")
    return component.isFirstTimeCreated
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  override fun onInitialized() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  override fun onPaused() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  override fun onActive() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  override fun onDetach() {}
}
