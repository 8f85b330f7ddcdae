package com.peldavel.infrastructure.network.misc

import android.content.Context
import com.peldavel.R
import com.peldavel.infrastructure.auth.exception.AuthException
import com.peldavel.infrastructure.exception.UNAUTHORIZED_CODES
import com.peldavel.infrastructure.network.exception.InternetConnectionException
import com.peldavel.infrastructure.network.exception.NetworkException
import com.peldavel.infrastructure.network.exception.ServerException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps connection failures and HTTP errors onto the display exceptions, keeping this as the
 * cause; null for anything else.
 */
fun Throwable.toDisplayNetworkException(context: Context): Throwable? =
    when (this) {
        is UnknownHostException,
        is SocketException,
        is SocketTimeoutException ->
            InternetConnectionException(context.getString(R.string.error_unknown_error), this)
        // 401 and 403 mean the session is gone; any other status is the server's failure.
        is HttpException ->
            if (code() in UNAUTHORIZED_CODES) {
                AuthException(context.getString(R.string.error_unknown_error), this)
            } else {
                ServerException(context.getString(R.string.error_internal_error), this)
            }
        is IOException -> NetworkException(context.getString(R.string.error_unknown_error), this)
        else -> null
    }
