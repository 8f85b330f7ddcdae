package com.peldavel.infrastructure.network.di

import com.peldavel.infrastructure.network.interceptor.AppInterceptor
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the OkHttpClient with the scope's AppInterceptor as an application interceptor and its
 * NetworkInterceptor as a network interceptor, so handlers added to their lists take part.
 */
internal class OkHttpClientProvider @Inject constructor(
    private val appInterceptor: AppInterceptor,
    private val networkInterceptor: NetworkInterceptor
): Provider<OkHttpClient> {

    override fun get(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(appInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .build()
}
