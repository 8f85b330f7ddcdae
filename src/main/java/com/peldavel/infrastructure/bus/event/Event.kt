/*
 * Base class for bus events; each instance takes the next id from a shared atomic counter,
 * starting at 1.
 */
package com.peldavel.infrastructure.bus.event

import java.util.concurrent.atomic.AtomicLong

abstract class Event protected constructor() {
    val id: Long = GENERATOR.incrementAndGet()

    private companion object {
        val GENERATOR = AtomicLong(0L)
    }
}
