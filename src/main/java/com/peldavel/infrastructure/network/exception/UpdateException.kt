/*
 * Extends Exception rather than RuntimeException, so Java callers must catch or declare it. Kotlin
 * does not enforce this, and the constructors forward unchanged.
 */
package com.peldavel.infrastructure.network.exception

class UpdateException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
    protected constructor(
        message: String,
        cause: Throwable,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
