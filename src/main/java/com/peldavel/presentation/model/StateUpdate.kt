package com.peldavel.presentation.model

/**
 * Holds the current state together with the previous one
 */

data class StateUpdate<out T : Any>(
        val current: T,
        val previous: T)
{

    constructor(initial: T) : this(current = initial, previous = initial)

    /**
     * Reference identity: true for the single-argument constructor, false for an equal but
     * distinct copy.
     */
    val isInitial = current === previous

    val hasChanges = current != previous

    val wasSwitch = current::class != previous::class
}
