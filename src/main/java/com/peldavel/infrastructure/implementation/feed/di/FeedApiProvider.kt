/*
 * Hands out a Retrofit-generated FeedApi implementation built from the injected Retrofit instance,
 * creating a new one on each get().
 */
package com.peldavel.infrastructure.implementation.feed.di

import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

internal class FeedApiProvider @Inject constructor(private val retrofit: Retrofit) :
    Provider<FeedApi> {

    override fun get(): FeedApi {
        return retrofit.create(FeedApi::class.java)
    }

}
