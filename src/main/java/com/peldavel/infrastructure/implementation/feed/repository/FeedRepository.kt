/*
 * Declares the feed repository contract, where each operation runs a caller-supplied Query whose
 * query() yields a Single, and deletions are also announced through an observable of removed ids.
 */
package com.peldavel.infrastructure.implementation.feed.repository

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Observable
import io.reactivex.Single

interface FeedRepository {

    val feedRemovedObservable: Observable<FeedId>

    fun delete(query: Query<out Single<Feed>>): Single<FeedId>

    fun fetch(query: Query<out Single<List<Feed>>>): Single<List<Feed>>

    fun fetchSingle(query: Query<out Single<Feed>>): Single<Feed>
}
