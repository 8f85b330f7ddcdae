/*
 * Wraps the FeedMessagingScope observable in a NewFeedItemObservable labelled "events". FeedModule
 * serves this wrapper under the FeedScope name, caching one per scope.
 */
package com.peldavel.infrastructure.implementation.feed.di

import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.peldavel.infrastructure.implementation.feed.messaging.NewFeedItemObservable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

internal class NewFeedItemObservableProvider @Inject constructor(@FeedMessagingScope private val messagingObservable: Observable<NewFeedItemsEvent>) :
    Provider<Observable<NewFeedItemsEvent>> {

    override fun get(): Observable<NewFeedItemsEvent> {
        return NewFeedItemObservable("events", messagingObservable)
    }

}
