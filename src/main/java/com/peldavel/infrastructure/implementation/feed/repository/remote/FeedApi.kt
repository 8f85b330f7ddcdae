/*
 * Declares the Retrofit endpoints for the question feed, each returning an RxJava Single. Paths
 * build on one another, so the three calls hit "questions", "questions/{id}" and
 * "questions/{id}/reactions".
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.infrastructure.network.misc.DataResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FeedApi {

    companion object {
        const val FEED_PATH = "questions"
        const val ID_PATH_VAR = "id"
        const val FEED_ITEM_PATH = "$FEED_PATH/{$ID_PATH_VAR}"
        const val FEED_ITEM_REACTION_PATH = "$FEED_ITEM_PATH/reactions"
    }

    @GET(FEED_PATH)
    fun fetchFeed(): Single<DataResponse<List<FeedResponse>>>

    @GET(FEED_ITEM_PATH)
    fun fetchFeedItem(@Path(ID_PATH_VAR) feedId: Int): Single<DataResponse<FeedResponse>>

    /**
     * Declared as Response<Void>, so the body is ignored and non-2xx statuses arrive as a Response
     * to inspect rather than as a Single error.
     */
    @POST(FEED_ITEM_REACTION_PATH)
    fun react(
        @Path(ID_PATH_VAR) feedId: Int,
        @Body request: ReactionRequest
    ): Single<Response<Void>>

}
