/*
 * Deprecated observable base that records whether the latest attach was the first one and sends
 * both attach paths into the same onAttached hook; the other lifecycle hooks are empty defaults.
 */
package com.peldavel.ctmood.presentation.base.viewmodel

import androidx.databinding.BaseObservable

@Deprecated(message = "will be removed")
abstract class ViewModel : BaseObservable() {

  /**
   * Volatile, so a read on another thread sees the latest attach.
   */
  @Volatile
  private var _isFirstTimeAttached: Boolean = false

  protected val isFirstTimeAttached: Boolean
    get() = _isFirstTimeAttached

  fun onAttachFirstTime() {
    _isFirstTimeAttached = true
    onAttached()
  }

  fun onAttach() {
    _isFirstTimeAttached = false
    onAttached()
  }

  //called on every attach
  protected open fun onAttached() {}

  open fun onInitialized() {}

  open fun onDestroy() {}

  protected open fun onDetach() {}

  open fun onPaused() {}

  open fun onActive() {}
}
