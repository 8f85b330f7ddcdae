/*
 * Unchecked exception type; its constructors pass message, cause and the suppression and writable
 * stack-trace flags to RuntimeException.
 */
package com.peldavel.infrastructure.network.exception

class ServerException : RuntimeException {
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
