/*
 * Query that sends a feed item's reaction to the API and, on success, emits the Feed copy made
 * when the query was built.
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import android.content.Context

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import com.peldavel.infrastructure.implementation.feed.repository.remote.ReactionRequest
import com.peldavel.infrastructure.network.misc.ApiSingleQuery

import io.reactivex.Single
import retrofit2.HttpException

class React(
    feed: Feed,
    private val feedApi: FeedApi,
    context: Context
) : ApiSingleQuery<Feed>(context) {

    private val copy: Feed

    /**
     * The check runs on the incoming feed at construction, so a query without a reaction is never
     * created, and apiCall asserts that copy.reaction() is non-null.
     */
    init {
        if (feed.reaction() == null) {
            throw IllegalArgumentException("No reaction specified for feed item $feed")
        }

        this.copy = Feed.copy(feed)
    }

    override fun apiCall(): Single<Feed> {
        // On success this emits the local copy, not anything from the server's response; a
        // non-2xx status fails the Single.
        return feedApi.react(copy.identifier().id, ReactionRequest(copy.reaction()!!))
            .map { if (it.isSuccessful) copy else throw HttpException(it) }
    }
}
