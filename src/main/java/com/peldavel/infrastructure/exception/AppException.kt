/*
 * Defines a RuntimeException subclass whose constructors only forward their arguments to the
 * matching superclass constructors, adding no fields or behaviour.
 */
package com.peldavel.infrastructure.exception

class AppException : RuntimeException {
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
