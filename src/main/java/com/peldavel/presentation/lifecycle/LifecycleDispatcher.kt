package com.peldavel.presentation.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * утилита, чтобы добавлять LifecycleObserver'ы в жизненный цикл родителя
 */
class LifecycleDispatcher(vararg private val observers: LifecycleObserver) {


    /**
     * добавить [LifecycleDispatcher.observers], прицепить их к существующему жизненному циклу
     */
    fun attachTo(lifecycle: Lifecycle) {
        // Observers are added in argument order, and each one gets the lifecycle's earlier events
        // replayed on being added.
        for (observer in observers) {
            lifecycle += observer
        }
    }

    /**
     * убрать [LifecycleDispatcher.observers] из жизненного цикла, к которому они прицеплены
     */
    fun detachFrom(lifecycle: Lifecycle) {
        for (observer in observers) {
            lifecycle -= observer
        }
    }
}
