/*
 * Implements the feed repository by returning the Single from each supplied query, and for
 * deletions also passes the deleted feed's id to a relay.
 */
package com.peldavel.infrastructure.implementation.feed.repository

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.repository.Query
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class FeedRepositoryImp @Inject constructor() : FeedRepository {

    private val feedRemovedRelay = PublishRelay.create<FeedId>()

    /**
     * Subscribers receive ids on the Android main thread, and only for deletions that succeed
     * after they subscribe, because a PublishRelay does not replay.
     */
    override val feedRemovedObservable: Observable<FeedId> = feedRemovedRelay.observeOn(AndroidSchedulers.mainThread())


    override fun delete(query: Query<out Single<Feed>>): Single<FeedId> {
        return query.query()
            .map { feed -> feed.identifier() }
            .doAfterSuccess { feedId -> feedRemovedRelay.accept(feedId) }
    }


    override fun fetch(query: Query<out Single<List<Feed>>>): Single<List<Feed>> {
        return query.query()
    }


    override fun fetchSingle(query: Query<out Single<Feed>>): Single<Feed> {
        return query.query()
    }
}
