/*
 * Drives a LifecycleRegistry by hand through a whole owner lifecycle. It checks both the states
 * the model publishes and which overridable hooks run. The model is added as an observer of the
 * registry, so each handled event reaches it synchronously. The Owner's isFirstTimeCreated flag
 * decides whether creation leads to the first-time or the repeated attach hook.
 */
package com.peldavel.presentation.model

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.ACTIVE
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.CREATED
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.DESTROYED
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.DETACHED
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.FIRST_TIME_ATTACHED
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.INITIALIZED
import com.peldavel.presentation.model.ViewModel.LifecycleEvent.PAUSED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ArchViewModel follows its owner's lifecycle: a first or later attach on create, then initialized,
 * active, paused, detached on stop and destroyed, running each hook once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArchViewModelTest {

    /**
     * Also implements HasLifecycle, which carries the first-creation flag the model's attach hook
     * depends on.
     */
    private class Owner(override val isFirstTimeCreated: Boolean) : LifecycleOwner, HasLifecycle {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private class Model : ArchViewModel() {
        /**
         * Hooks that are not overridden leave no trace, so only the four logged ones can appear.
         */
        val hooks = mutableListOf<String>()
        override fun onAttachedFirstTime() { hooks += "first" }
        override fun onAttached() { hooks += "attached" }
        override fun onPaused() { hooks += "paused" }
        override fun onDetached() { hooks += "detached" }
    }

    @Test
    fun ownerEventsBecomeTheModelsStates() {
        val model = Model()
        // test() subscribes before the owner exists, so every state from CREATED on is captured.
        val states = model.lifecycleObservable.test()
        val owner = Owner(isFirstTimeCreated = true)
        owner.registry.addObserver(model)
        listOf(ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY).forEach(owner.registry::handleLifecycleEvent)
        // Six owner events yield seven states, so one owner event produces two of them.
        states.assertValues(CREATED, FIRST_TIME_ATTACHED, INITIALIZED, ACTIVE, PAUSED, DETACHED, DESTROYED)
        // Three hooks run across the lifecycle, each exactly once, and the repeated-attach hook
        // never runs for a first-created owner.
        assertEquals(listOf("first", "paused", "detached"), model.hooks)

        val recreated = Model()
        // A second owner marked as not first-created runs only the attached hook after ON_CREATE.
        Owner(isFirstTimeCreated = false).registry.apply { addObserver(recreated) }.handleLifecycleEvent(ON_CREATE)
        assertEquals(listOf("attached"), recreated.hooks)
    }
}
