/*
 * Query that loads the whole feed from the API and turns each JSON item into a Feed entity.
 */
package com.peldavel.infrastructure.implementation.feed.repository.query

import android.content.Context

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import com.peldavel.infrastructure.network.misc.ApiSingleQuery

import io.reactivex.Single

import java.util.Locale

class Fetch(private val feedApi: FeedApi, context: Context) : ApiSingleQuery<List<Feed>>(context) {

    override fun apiCall(): Single<List<Feed>> {
        return feedApi.fetchFeed()
            .map { response -> response.data.map { jsonFeed -> jsonFeed.toEntity(Locale.getDefault()) } }
    }
}
