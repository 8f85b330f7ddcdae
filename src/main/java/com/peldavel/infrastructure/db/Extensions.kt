/*
 * Wraps any Throwable in a StorageException with the localized error_storage message, passing the
 * original throwable along.
 */
package com.peldavel.infrastructure.db

import android.content.Context

import com.peldavel.R
import com.peldavel.infrastructure.repository.StorageException

fun Throwable.toDisplayStorageException(context: Context): Throwable {
    val message = context.getString(R.string.error_storage)
    return StorageException(message, this)
}
