/*
 * Lets registered handlers rewrite each OkHttp request before it is sent and each response after
 * it returns. In both directions, intercept keeps the handlers whose canHandle accepts the message
 * and passes one builder through them in list order.
 */
package com.peldavel.infrastructure.network.interceptor

import com.peldavel.infrastructure.network.misc.RequestChainHandler
import com.peldavel.infrastructure.network.misc.ResponseChainHandler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class AppInterceptor @Inject constructor(): Interceptor {

    val requestInterceptors: MutableList<RequestChainHandler> = ArrayList()
    val responseInterceptors: MutableList<ResponseChainHandler> = ArrayList()

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // Handlers run while the list is locked, so code that adds handlers must lock the same
        // list. canHandle sees the original request, not edits made by earlier handlers.
        val request = synchronized(requestInterceptors) {
            val list = ArrayList<RequestChainHandler>().apply {
                requestInterceptors.forEach { interceptor ->
                    if(interceptor.canHandle(chain.request())) {
                        add(interceptor)
                    }
                }
            }

            var builder: Request.Builder? = requestBuilder
            // For example, if handlers A, B and C are registered and only B is rejected, the
            // request is built from C applied to A's result.
            list.forEach { interceptor ->
                builder = interceptor.chain(builder!!)
            }

            builder?.build() ?: requestBuilder.build()
        }

        // The call proceeds outside both locks, so a slow exchange does not hold up other
        // requests' handler passes.
        val response = chain.proceed(request)
        val responseBuilder = response.newBuilder()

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
