/*
 * Delivery settings for a registration: whether the newest buffered event is replayed on
 * subscribe, and the delivery scheduler.
 */
package com.peldavel.infrastructure.bus.event

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

data class DeliverOptions(val pickOnSubscribe: Boolean = false, val scheduler: Scheduler = AndroidSchedulers.mainThread()) {
    companion object Options {
        val DEFAULT_OPTIONS = DeliverOptions()
    }
}
