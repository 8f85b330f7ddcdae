/*
 * Declares feed operations as RxJava streams: fetching all feeds or one feed by id, notice of
 * changed or removed feeds, and answering a feed by model or by id.
 */
package com.peldavel.core.feed.service

import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Reaction

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FeedService {
    val feedChangedObservable: Observable<List<FeedModel>>
    fun fetchFeed(): Single<List<FeedModel>>

    val feedRemovedObservable: Observable<FeedId>
    fun fetchFeed(feedId: FeedId): Single<FeedModel>

    fun answer(feed: FeedModel, reaction: Reaction): Completable
    fun answer(feedId: FeedId, reaction: Reaction): Completable
}
