/*
 * Calls mutate and onStateChanged directly on the test thread, which Robolectric runs as the main
 * thread. Each test gets a fresh holder starting at state a. stateObservable.test() and subscribe
 * collect published states synchronously, so the ordering in the logs is exact.
 */
package com.peldavel.presentation.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * StateHolder changes state on the main thread only, runs the actions waiting for a change before
 * publishing it, and replays the latest state to new subscribers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateHolderTest {

    private val holder = StateHolder.of("a")

    @Test
    fun mutatingOffTheMainThreadFails() {
        var error: Throwable? = null
        // runCatching catches the exception on the worker thread, and join makes it visible before
        // the assertions. The state must still be a afterwards.
        Thread { error = runCatching { holder.mutate { "b" } }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(error is IllegalArgumentException)
        assertEquals("a", holder.current)
    }

    @Test
    fun aNewSubscriberGetsOnlyTheLatestState() {
        holder.mutate { "b" }
        holder.mutate { "c" }
        // b was published before this subscriber existed, so only c is replayed.
        assertEquals(listOf("c"), holder.stateObservable.test().values())
        assertEquals("c", holder.current)
    }

    @Test
    fun waitingActionsRunOnceBeforeTheNextStateIsPublished() {
        val log = mutableListOf<String>()
        holder.stateObservable.subscribe { log += "state $it" }
        // Registered after a was delivered. The action runs once, still seeing a as current,
        // before b is published. It does not run again for c.
        holder.onStateChanged { log += "action while ${holder.current}" }
        holder.mutate { "b" }
        holder.mutate { "c" }
        assertEquals(listOf("state a", "action while a", "state b", "state c"), log)
    }

    @Test
    fun changingTheStateWhileTheNextOneIsBuiltFails() {
        assertThrows(IllegalArgumentException::class.java) {
            // The inner mutate runs while the outer block is still building its result, and this
            // nesting must be rejected.
            holder.mutate { holder.mutate { "inner" }; "outer" }
        }
    }
}
