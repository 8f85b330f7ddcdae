/*
 * Runs the registered request handlers on each outgoing request and the response handlers on what
 * comes back, around a single proceed call. It works like AppInterceptor: canHandle filters each
 * list, and the remaining handlers rewrite one shared builder in the order they were registered.
 */
package com.peldavel.infrastructure.network.interceptor

import com.peldavel.infrastructure.network.misc.RequestChainHandler
import com.peldavel.infrastructure.network.misc.ResponseChainHandler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class NetworkInterceptor @Inject constructor(): Interceptor {

    val responseInterceptors: MutableList<ResponseChainHandler> = ArrayList()
    val requestInterceptors: MutableList<RequestChainHandler> = ArrayList()

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // Filtering and applying both happen under this list's monitor; any writer must
        // synchronize on the same list for the lock to protect iteration.
        val request = synchronized(requestInterceptors) {
            val list = ArrayList<RequestChainHandler>().apply {
                requestInterceptors.forEach { interceptor ->
                    if(interceptor.canHandle(chain.request())) {
                        add(interceptor)
                    }
                }
            }

            var builder: Request.Builder? = requestBuilder
            list.forEach { interceptor ->
                builder = interceptor.chain(builder!!)
            }

            // If the last handler returned null, the original builder is built instead, and it may
            // still carry edits handlers made to it in place.
            builder?.build() ?: requestBuilder.build()
        }

        // No lock is held during the exchange.
        val response = chain.proceed(request)
        val responseBuilder = response.newBuilder()

        // canHandle is checked against the raw response from proceed, so a handler's choice never
        // depends on edits made by an earlier handler.
        return synchronized(responseInterceptors) {
            val list = ArrayList<ResponseChainHandler>().apply {
                responseInterceptors.forEach { interceptor ->
                    if(interceptor.canHandle(response)) {
                        add(interceptor)
                    }
                }
            }

            var builder: Response.Builder? = responseBuilder
            list.forEach { interceptor ->
                builder = interceptor.chain(builder!!)
            }

            builder?.build() ?: responseBuilder.build()
        }
    }
}
