package com.peldavel.infrastructure.bus.event

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject

class RxEventService @Inject constructor() : EventService {
    /**
     * Keyed by exact runtime class; one subject per distinct DeliverOptions.
     */
    private val subjectMap = HashMap<Class<out Event>, MutableMap<DeliverOptions, Subject<Event>>>()
    private val buffer = HashMap<Class<out Event>, Event>()
    private val lock = ReentrantReadWriteLock()

    override fun publish(event: Event) {
        val c = event.javaClass

        // A read lock lets publishes run concurrently while excluding register, so the buffer
        // needs its own monitor.
        readLocking {
            val map = subjectMap[c]
            // Only the newest event per class is kept, for a later replaying registration.
            synchronized(buffer) { buffer.put(c, event) }
            if (map != null) {
                map.entries.forEach { it.value.onNext(event) }
            }
        }
    }

    override fun <E : Event> register(cl: Class<E>, options: DeliverOptions): Observable<E> {
        return writeLocking {
            val map = subjectMap[cl] ?: let {
                val s = HashMap<DeliverOptions, Subject<Event>>(3)
                subjectMap[cl] = s
                s
            }

            // The buffered event, the newest one published, only seeds replaying (pickOnSubscribe)
            // subjects.
            val subject = map[options] ?: let {
                val bufferedEvent = synchronized(buffer) { buffer[cl] }
                val s = createSubject(options, bufferedEvent)
                map[options] = s
                s
            }

            map[options] = subject
            subjectMap[cl] = map
            // Delivered on the scheduler the options name
            subject.observeOn(options.scheduler)
        } as Observable<E>
    }

    private fun <T> readLocking(action: () -> T): T {
        try {
            lock.readLock().lock()
            return action()
        } finally {
            lock.readLock().unlock()
        }
    }

    private fun <T> writeLocking(action: () -> T): T {
        try {
            lock.writeLock().lock()
            return action()
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * BehaviorSubject replays the latest event to each new subscriber; PublishSubject replays
     * nothing. Serialized, so publishes from several threads reach subscribers one at a time.
     */
    private fun <E: Event> createSubject(options: DeliverOptions, bufferedEvent: E? = null): Subject<E> {
        return (if (options.pickOnSubscribe) bufferedEvent?.run { BehaviorSubject.createDefault(this) } ?: BehaviorSubject.create<E>() else PublishSubject.create<E>()).toSerialized()
    }
}
