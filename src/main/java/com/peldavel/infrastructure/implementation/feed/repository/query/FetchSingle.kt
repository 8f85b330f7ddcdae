/*
 * Query that loads one feed item from the API by its id and turns the response into a Feed entity.
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import android.content.Context

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import com.peldavel.infrastructure.network.misc.ApiSingleQuery

import io.reactivex.Single

import java.util.Locale

class FetchSingle(
    private val id: FeedId,
    private val feedApi: FeedApi,
    context: Context
) : ApiSingleQuery<Feed>(context) {

    override fun apiCall(): Single<Feed> {
        // The raw id value inside FeedId is passed to the API, and the conversion reads the
        // default locale when the response arrives, not when the query is built.
        return feedApi.fetchFeedItem(id.id)
            .map { response -> response.data.toEntity(Locale.getDefault()) }
    }
}
