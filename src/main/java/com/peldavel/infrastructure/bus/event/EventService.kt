/*
 * Contract for publishing events and registering typed observables per event class and delivery
 * options.
 */
package com.peldavel.infrastructure.bus.event

import io.reactivex.Observable

interface EventService {
    fun publish(event: Event)
    fun <E: Event> register(cl: Class<E>, options: DeliverOptions = DeliverOptions.DEFAULT_OPTIONS): Observable<E>
}
