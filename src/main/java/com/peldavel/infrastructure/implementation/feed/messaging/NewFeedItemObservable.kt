/*
 * Emits new-feed events to each subscriber. First the device subscribes to a Firebase messaging
 * topic, and only after that Task succeeds are events from the shared observable passed on.
 * Disposing a subscriber stops the forwarding and unsubscribes from the topic. The Task extension
 * at the bottom bridges the Play Services callbacks into a Completable.
 */
package com.peldavel.infrastructure.implementation.feed.messaging

import com.peldavel.infrastructure.implementation.feed.di.FeedMessagingScope
import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer

internal class NewFeedItemObservable(
    private val topic : String,
    @FeedMessagingScope
    private val sharedObservable  : Observable<NewFeedItemsEvent>
) : Observable<NewFeedItemsEvent>() {

    override fun subscribeActual(observer: Observer<in NewFeedItemsEvent>) {
        FirebaseMessaging.getInstance()
            .let { getObservable(it) }
            .subscribe(observer)
    }

    private fun getObservable(messaging : FirebaseMessaging) : Observable<NewFeedItemsEvent> =
        defer {
            create<NewFeedItemsEvent> { emitter ->
                // Events are forwarded only after the topic subscription succeeds
                val disposable =
                    messaging.subscribeToTopic(topic)
                        .toCompletable()
                        .andThen(sharedObservable)
                        .subscribe(emitter::onNext, emitter::onError, emitter::onComplete)

                emitter.setCancellable {
                    disposable.dispose()
                    messaging.unsubscribeFromTopic(topic)
                }
            }
        }
}

/**
 * Completes when the task succeeds and errors with the task's exception when it fails. The
 * listeners are attached at subscribe time, and a task that has already finished still invokes
 * them.
 */
private fun Task<*>.toCompletable() = Completable.defer {
    Completable.create { emitter ->
        addOnSuccessListener { emitter.onComplete() }
        // tryOnError drops the error instead of throwing it when the subscriber has already
        // disposed.
        addOnFailureListener(emitter::tryOnError)
    }
}
