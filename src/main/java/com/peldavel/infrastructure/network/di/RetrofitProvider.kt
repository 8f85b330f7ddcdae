/*
 * Builds the Retrofit instance from the qualified base URL and the shared OkHttpClient, with Gson
 * for bodies and RxJava 2 call adapters.
 */
package com.peldavel.infrastructure.network.di

import com.peldavel.infrastructure.network.misc.GSON
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import javax.inject.Inject
import javax.inject.Provider

internal class RetrofitProvider @Inject constructor(
    @ApiUrl private val baseUrl: URL,
    private val okHttpClient: OkHttpClient
): Provider<Retrofit> {

    /**
     * Each call builds a new Retrofit; createAsync makes Rx calls use OkHttp's asynchronous
     * enqueue instead of blocking the subscribing thread.
     */
    override fun get(): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl.toExternalForm())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GSON))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()
}
