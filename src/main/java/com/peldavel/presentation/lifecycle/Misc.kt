/*
 * Provides operator shorthands so `lifecycle += observer` and `lifecycle -= observer` call
 * addObserver and removeObserver. It also maps each androidx lifecycle event onto the matching
 * ViewModel callback. The lifecycle adapters call sync once per event, and the caller must say
 * whether ON_CREATE is the first creation.
 */
package com.peldavel.presentation.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver

import com.peldavel.presentation.model.ViewModel

/**
 * утилита, позволяет подключать lifecycle observer'ы к существующему lifecycle
 */
operator fun Lifecycle.plusAssign(o: LifecycleObserver) = addObserver(o)

/**
 * утилита, позволяет отключать lifecycle observer'ы от существующего lifecycle
 */
operator fun Lifecycle.minusAssign(o: LifecycleObserver) = removeObserver(o)



/**
 * связать состояния lifecycle с состояния для [ViewModel]
 */
internal fun Lifecycle.Event.sync(model: ViewModel, isFirstTimeAttach: Boolean = false) {
    // ON_ANY falls into the empty else branch, so it reaches the model not at all.
    when (this) {
        ON_CREATE -> if (isFirstTimeAttach) model.onAttachFirstTime() else model.onAttach()
        ON_START -> model.onInitialize()
        ON_RESUME -> model.onActivate()
        ON_PAUSE -> model.onPause()
        ON_STOP -> model.onDetach()
        ON_DESTROY -> model.onDestroy()
        else -> {
        }
    }
}
