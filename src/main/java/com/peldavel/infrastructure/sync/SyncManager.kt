package com.peldavel.infrastructure.sync

/**
 * Defines sync periodically-scheduled jobs framework.
 *
 */
interface SyncManager {

    fun startSync(options: Options)

    fun stopSync()

    /**
     * Wraps associated with sync service configuration
     */
    data class Options(
        val intervalMillis: Long
    ) {

        init {
            // A zero or negative interval throws IllegalArgumentException when Options is built.
            require(intervalMillis > 0)
        }
    }
}
