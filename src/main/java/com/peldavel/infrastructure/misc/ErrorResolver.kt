/*
 * Maps exception classes to factories that build an Intent the user can follow to recover from the
 * error. Both network exception types lead to wireless settings, and auth errors lead to a
 * relaunch of the app.
 */
package com.peldavel.infrastructure.misc

import android.content.Context
import android.content.Intent
import com.peldavel.infrastructure.auth.exception.AuthException
import com.peldavel.infrastructure.network.exception.InternetConnectionException
import com.peldavel.infrastructure.network.exception.NetworkException

internal object ErrorResolver {

    /**
     * Keys are matched by exact runtime class, so a subclass of a listed exception has no entry of
     * its own.
     */
    val resolvableExceptionsMapping: Map<Class<out Throwable>, (Context) -> Intent>

    init {
        // Both network errors share a single settings intent
        val intent = networkExceptionResolution()
        // The network lambdas ignore the context and return one Intent instance built once at
        // init. The auth lambda builds a new Intent on each call, because it needs the context's
        // package.
        resolvableExceptionsMapping = hashMapOf(
            NetworkException::class.java to { _: Context -> intent },
            InternetConnectionException::class.java to { _: Context -> intent },
            AuthException::class.java to { context: Context -> authExceptionResolution(context) }
        )
    }
}
