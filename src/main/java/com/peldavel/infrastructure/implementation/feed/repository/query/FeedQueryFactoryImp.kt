/*
 * Builds the concrete feed queries and hands each the same FeedApi and Context, so the repository
 * can run them later through query().
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import android.content.Context

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Single

import javax.inject.Inject

class FeedQueryFactoryImp @Inject constructor(
    private val feedApi: FeedApi,
    private val context: Context
) : FeedQueryFactory {

    override fun cacheFeed(): Query<Single<List<Feed>>> {
        // There is no separate cache source here; cacheFeed returns the same network Fetch query
        // as fetchFeed.
        return fetchFeed()
    }


    override fun fetchFeed(): Query<Single<List<Feed>>> {
        return Fetch(feedApi, context)
    }


    override fun fetchFeed(feedId: FeedId): Query<Single<Feed>> {
        return FetchSingle(feedId, feedApi, context)
    }

    /**
     * React's init throws IllegalArgumentException for a feed with no reaction, so this call can
     * fail before any Single exists.
     */
    override fun sendReaction(feed: Feed): Query<Single<Feed>> {
        return React(feed, feedApi, context)
    }
}
