package com.peldavel.infrastructure.network.misc

import okhttp3.Request

/**
 * A step of the interceptors' request pipeline; chain runs only when canHandle is true.
 */
interface RequestChainHandler {
    fun canHandle(request: Request): Boolean

    fun chain(builder: Request.Builder): Request.Builder?
}
