/*
 * Loads feed items as models, sends reactions to feed items, and pushes reloaded feed lists to
 * subscribers. Reads and reactions build a query with the query factory and run it through the
 * repository, converting with toModel and toEntity. Both public answer overloads apply the
 * reaction to a Feed entity first, then pass it to the private answer, which sends it.
 * Construction starts a subscription that links session state and new-item events to feed reloads.
 */
package com.peldavel.infrastructure.implementation.feed.service

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.core.feed.service.FeedService
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.feed.di.FeedScope
import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.peldavel.infrastructure.implementation.feed.mapper.toEntity
import com.peldavel.infrastructure.implementation.feed.mapper.toModel
import com.peldavel.infrastructure.implementation.feed.repository.FeedRepository
import com.peldavel.infrastructure.implementation.feed.repository.query.FeedQueryFactory
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class FeedServiceImp @Inject constructor(
    private val queryFactory: FeedQueryFactory,
    private val repository: FeedRepository,
    private val authRepository: SessionRepository,
    @FeedScope private val newFeedItemsObservable: Observable<NewFeedItemsEvent>
) : FeedService {
    /**
     * PublishRelay holds no value, so a subscriber only sees lists accepted after it subscribes.
     * The relay never errors or completes, so the watcher can keep pushing into it.
     */
    override val feedChangedObservable: Relay<List<FeedModel>> = PublishRelay.create()
    override val feedRemovedObservable: Observable<FeedId> = repository.feedRemovedObservable

    init {
        // Kotlin runs initializers in declaration order, so the relay above already exists when
        // the watcher subscribes.
        registerFeedRefreshedWatcher()
    }

    override fun fetchFeed(): Single<List<FeedModel>> = repository
        .fetch(queryFactory.fetchFeed())
        .map { it.toModel() }

    override fun fetchFeed(feedId: FeedId): Single<FeedModel> = repository
        .fetchSingle(queryFactory.fetchFeed(feedId))
        .map { it.toModel() }

    override fun answer(feedId: FeedId, reaction: Reaction): Completable = repository
        .fetchSingle(queryFactory.fetchFeed(feedId))
        .flatMapCompletable {
            // The entity is changed in place, and the private overload then sends that changed
            // entity.
            it.answer(reaction)
            answer(it)
        }

    override fun answer(feed: FeedModel, reaction: Reaction): Completable {
        return feed.toEntity().apply { answer(reaction) }.let(this::answer)
    }

    /**
     * The reaction is sent through the repository's delete with a sendReaction query. The delete
     * result is dropped, and only success or error passes on.
     */
    private fun answer(feed: Feed): Completable = repository
        .delete(queryFactory.sendReaction(feed))
        .ignoreElement()

    // Reloads the feed on new-item events while the session is active and publishes non-empty results
    private fun registerFeedRefreshedWatcher() {
        // startWith emits the current session first. Each later session replaces the previous
        // inner stream through switchMap, so an inactive session stops reloads until an active one
        // arrives.
        authRepository.sessionObservable
            .cast(Session::class.java)
            .startWith(authRepository.session.flatMapObservable { Observable.just(it) })
            .switchMap { session ->
                if (session.isActive) newFeedItemsObservable else Observable.never()
            }
            .flatMap {
                // A failed fetch becomes an empty list, and the filter below drops it. Errors
                // therefore do not end the chain, and repeat resubscribes if it completes.
                repository.fetch(queryFactory.fetchFeed())
                    .onErrorReturnItem(listOf())
                    .flatMapObservable { Observable.just(it) }
            }
            .filter { it.isNotEmpty() }
            .repeat()
            .subscribe {
                feedChangedObservable.accept(it.toModel())
            }
    }
}
