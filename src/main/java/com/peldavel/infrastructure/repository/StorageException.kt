/*
 * Unchecked exception for storage failures with the usual RuntimeException constructors. The
 * protected one also passes the suppression and writable-stack-trace flags to the superclass.
 */
package com.peldavel.infrastructure.repository

class StorageException : RuntimeException {
    constructor() {}
    constructor(message: String) : super(message) {}
    constructor(message: String, cause: Throwable) : super(message, cause) {}
    constructor(cause: Throwable) : super(cause) {}
    protected constructor(
        message: String,
        cause: Throwable,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace)
}
