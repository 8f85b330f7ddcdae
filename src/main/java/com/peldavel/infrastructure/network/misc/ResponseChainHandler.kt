package com.peldavel.infrastructure.network.misc

import okhttp3.Response

/**
 * A step of the interceptors' response pipeline; chain runs only when canHandle is true.
 */
interface ResponseChainHandler {
    fun canHandle(response: Response): Boolean

    fun chain(builder: Response.Builder): Response.Builder?
}
