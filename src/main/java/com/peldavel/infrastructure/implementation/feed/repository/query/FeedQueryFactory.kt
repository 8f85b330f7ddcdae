/*
 * Declares the queries the feed repository can run: the full feed list, which can come from
 * cacheFeed or fetchFeed, one feed by id, or a reaction update.
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Single

interface FeedQueryFactory {
    fun cacheFeed(): Query<Single<List<Feed>>>

    fun fetchFeed(): Query<Single<List<Feed>>>

    fun fetchFeed(feedId: FeedId): Query<Single<Feed>>

    fun sendReaction(feed: Feed): Query<Single<Feed>>
}
