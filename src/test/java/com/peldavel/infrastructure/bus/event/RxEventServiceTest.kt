/*
 * Exercises RxEventService with small Event subclasses: each test registers for a class with
 * DeliverOptions, publishes events and checks which subscribers receive what. Ping covers replay
 * and threading, while Base and Derived check that delivery matches the exact class. Most
 * registrations use the trampoline scheduler, so values arrive inside publish; one uses a
 * TestScheduler to hold them until triggered.
 */
package com.peldavel.infrastructure.bus.event

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.atomic.AtomicInteger

/**
 * RxEventService delivers each event to the registrations of its exact class, replaying the
 * latest one only where DeliverOptions.pickOnSubscribe asks, on the options' scheduler.
 */
class RxEventServiceTest {

    private class Ping : Event()
    private open class Base : Event()
    private class Derived : Base()

    private val service = RxEventService()
    /**
     * The trampoline scheduler delivers on the publishing thread, so assertions made right after
     * publish already see the values.
     */
    private val now = Schedulers.trampoline()

    @Test
    fun onlyReplayingRegistrationsGetTheEventPublishedBeforeAnyRegistration() {
        val early = Ping()
        service.publish(early)
        /**
         * With false as the first option, this registration does not replay the latest event.
         */
        val plain = service.register(Ping::class.java, DeliverOptions(false, now)).test()
        val replaying = service.register(Ping::class.java, DeliverOptions(true, now)).test()
        plain.assertNoValues()
        replaying.assertValues(early)
    }

    @Test
    fun aLaterSubscriberOfAReplayingRegistrationGetsTheLatestEvent() {
        val options = DeliverOptions(true, now)
        val first = service.register(Ping::class.java, options).test()
        val older = Ping()
        val latest = Ping()
        service.publish(older)
        service.publish(latest)
        first.assertValues(older, latest)
        // A new subscriber to a replaying registration receives only the newest event, not the
        // older one.
        service.register(Ping::class.java, options).test().assertValues(latest)
    }

    @Test
    fun aReplayingRegistrationAfterOthersGetsTheNewestEvent() {
        service.publish(Ping())
        // A plain registration in between does not stop the next replaying one from seeing the
        // newest event.
        service.register(Ping::class.java, DeliverOptions(false, now)).test()
        val latest = Ping()
        service.publish(latest)
        service.register(Ping::class.java, DeliverOptions(true, now)).test().assertValues(latest)
    }

    @Test
    fun eventsPublishedFromTwoThreadsAtOnceReachASubscriberOneAtATime() {
        val inside = AtomicInteger()
        val most = AtomicInteger()
        val observer = service.register(Ping::class.java, DeliverOptions(false, now))
                .doOnNext {
                    // most keeps the highest number of deliveries in progress at once, so a value
                    // of 1 means they never overlapped.
                    most.accumulateAndGet(inside.incrementAndGet(), ::maxOf)
                    // The sleep widens the window in which a second delivery could overlap the
                    // first.
                    Thread.sleep(50)
                    inside.decrementAndGet()
                }
                .test()
        // The barrier releases both threads together, so their publishes race.
        val start = CyclicBarrier(2)
        val threads = List(2) { Thread { start.await(); service.publish(Ping()) }.apply { start() } }
        threads.forEach { it.join() }
        observer.assertValueCount(2)
        assertEquals(1, most.get())
    }

    @Test
    fun subclassEventsDoNotReachRegistrationsOfTheirSuperclass() {
        val base = service.register(Base::class.java, DeliverOptions(false, now)).test()
        val event = Base()
        // Derived extends Base, yet it is not delivered to the Base registration.
        service.publish(Derived())
        service.publish(event)
        base.assertValues(event)
    }

    @Test
    fun eventsArriveOnTheSchedulerOfTheOptions() {
        val scheduler = TestScheduler()
        val observer = service.register(Ping::class.java, DeliverOptions(false, scheduler)).test()
        val event = Ping()
        service.publish(event)
        // Nothing arrives until the scheduler runs its queued actions.
        observer.assertNoValues()
        scheduler.triggerActions()
        observer.assertValues(event)
    }

    companion object {
        /** DeliverOptions' default scheduler is the main thread's, which a plain JVM lacks. */
        @JvmStatic
        @BeforeClass
        fun noMainThread() {
            // Runs once before every test in the class and makes trampoline the main-thread
            // scheduler.
            RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
    }
}
