/*
 * Wires the feed feature into a Toothpick module. A single PublishRelay is bound twice under the
 * FeedMessagingScope name: as Relay for publishers and as Observable for subscribers, so both
 * sides share one stream.
 */
package com.peldavel.infrastructure.implementation.feed.di

import com.peldavel.core.feed.service.FeedService
import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.peldavel.infrastructure.implementation.feed.repository.FeedRepository
import com.peldavel.infrastructure.implementation.feed.repository.FeedRepositoryImp
import com.peldavel.infrastructure.implementation.feed.repository.query.FeedQueryFactory
import com.peldavel.infrastructure.implementation.feed.repository.query.FeedQueryFactoryImp
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import com.peldavel.infrastructure.implementation.feed.service.FeedServiceImp
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import toothpick.config.Module

object FeedModule : Module() {
    init {
        // FeedModule is an object, so this init runs once per process, and every scope that
        // installs the module shares this one relay.
        val messagingRelay = PublishRelay.create<NewFeedItemsEvent>()

        // The bindings use raw classes, so the NewFeedItemsEvent element type is not checked here;
        // consumers cast on lookup.
        bind(Relay::class.java)
            .withName(FeedMessagingScope::class.java)
            .toInstance(messagingRelay)

        bind(Observable::class.java)
            .withName(FeedMessagingScope::class.java)
            .toInstance(messagingRelay)

        // A second Observable under the FeedScope name wraps the messaging stream, and one wrapper
        // is kept per scope.
        bind(Observable::class.java)
            .withName(FeedScope::class.java)
            .toProvider(NewFeedItemObservableProvider::class.java)
            .providesSingletonInScope()

        bind(FeedService::class.java).to(FeedServiceImp::class.java).singletonInScope()
        bind(FeedRepository::class.java).to(FeedRepositoryImp::class.java).singletonInScope()

        bind(FeedQueryFactory::class.java).to(FeedQueryFactoryImp::class.java).singletonInScope()
        // Each scope creates the Retrofit-backed FeedApi once and then reuses it.
        bind(FeedApi::class.java).toProvider(FeedApiProvider::class.java).providesSingletonInScope()
    }
}
