/*
 * Walks a throwable's cause chain, starting with the throwable itself and stopping at the first
 * link that matches. An IOException wrapping an HttpException with code 403 counts as an auth
 * failure; code 404 does not.
 */
package com.peldavel.infrastructure.exception

import com.peldavel.infrastructure.auth.exception.AuthException
import retrofit2.HttpException

fun Throwable.findCause(predicate: (Throwable) -> (Boolean)): Throwable? {
    var cause: Throwable? = this
    while (cause != null) {
        if (predicate(cause)) {
            return cause
        }
        cause = cause.cause
    }
    return null
}

fun Throwable.isAuthException(): Boolean {
    var cause: Throwable? = this
    while (cause != null) {
        if (cause is AuthException || (cause is HttpException && cause.code() in UNAUTHORIZED_CODES)) {
            return true
        }
        cause = cause.cause
    }
    return false
}

/**
 * isAuthException treats only these HTTP status codes as unauthorized.
 */
val UNAUTHORIZED_CODES = listOf(401, 403)
