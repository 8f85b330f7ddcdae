/*
 * Unchecked exception type for authentication failures; every constructor passes its arguments
 * unchanged to the matching RuntimeException constructor, including the protected one that
 * controls suppression and stack traces.
 */
package com.peldavel.infrastructure.auth.exception

class AuthException : RuntimeException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

    protected constructor(message: String, cause: Throwable, enableSuppression: Boolean, writableStackTrace: Boolean) :

            super(message, cause, enableSuppression, writableStackTrace)
}
