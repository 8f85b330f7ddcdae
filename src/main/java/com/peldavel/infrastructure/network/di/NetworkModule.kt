/*
 * Declares the Toothpick bindings for the HTTP stack: the base URL, the OkHttp client, Retrofit,
 * the network service and both interceptors. Every object except the URL is scoped as a singleton.
 */
package com.peldavel.infrastructure.network.di

import com.peldavel.infrastructure.network.interceptor.AppInterceptor
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import com.peldavel.infrastructure.network.service.NetworkService
import com.peldavel.infrastructure.network.service.NetworkServiceImp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import toothpick.config.Module
import java.net.URL

object NetworkModule: Module() {

    init {
        // Read once, when the object is first initialized; a malformed ctmood.api.url value throws
        // here, and then the module cannot load.
        bind(URL::class.java)
            .withName(ApiUrl::class.java)
            .toInstance(URL(System.getProperty("ctmood.api.url", "https://service.example/api/v1/")))

        bind(OkHttpClient::class.java)
            .toProvider(OkHttpClientProvider::class.java)
            .singletonInScope()

        // providesSingletonInScope caches what RetrofitProvider.get returns, so Retrofit is built
        // once per scope.
        bind(Retrofit::class.java)
            .toProvider(RetrofitProvider::class.java)
            .providesSingletonInScope()

        bind(NetworkService::class.java)
            .to(NetworkServiceImp::class.java)
            .singletonInScope()

        // The interceptors hold mutable handler lists, so one shared instance means every handler
        // added is seen by each request.
        bind(AppInterceptor::class.java).singletonInScope()
        bind(NetworkInterceptor::class.java).singletonInScope()
    }
}
