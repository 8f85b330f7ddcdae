/*
 * Helpers that classify throwables for display and recovery. find walks the cause chain, and
 * isResolvable and resolution use it to look up ErrorResolver's intent factories.
 * toDisplayException passes the app's own exception types through unchanged and wraps everything
 * else.
 */
package com.peldavel.infrastructure.misc

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.peldavel.R
import com.peldavel.infrastructure.auth.exception.AuthException
import com.peldavel.infrastructure.exception.AppException
import com.peldavel.infrastructure.network.exception.InternetConnectionException
import com.peldavel.infrastructure.network.exception.NetworkException
import com.peldavel.infrastructure.network.exception.ServerException
import com.peldavel.infrastructure.network.misc.toDisplayNetworkException
import com.peldavel.infrastructure.repository.StorageException

/**
 * These types count as already presentable, and isAlreadyWrapped also accepts their subclasses.
 */
val wrappedExceptions = listOf(
    InternetConnectionException::class.java,
    NetworkException::class.java,
    ServerException::class.java,
    AuthException::class.java,
    AppException::class.java,
    StorageException::class.java
)

/**
 * True when this throwable, or any throwable in its cause chain, has an exact-class entry in the
 * mapping.
 */
fun Throwable.isResolvable() = find { ErrorResolver.resolvableExceptionsMapping.containsKey(it::class.java) } != null

/**
 * The first match counts, from the outermost throwable inward. For example, an IOException caused
 * by an AuthException yields the relaunch intent, and a chain with no match yields null.
 */
fun Throwable.resolution(context: Context): Intent? =
    find { ErrorResolver.resolvableExceptionsMapping[it::class.java] != null }
        ?.let { ErrorResolver.resolvableExceptionsMapping.getValue(it::class.java).invoke(context) }

/**
 * isAssignableFrom accepts subclasses, unlike the exact-class lookup above, and only this
 * throwable is checked, not its causes.
 */
fun Throwable.isAlreadyWrapped() = wrappedExceptions.any { exception -> exception.isAssignableFrom(this::class.java) }

fun Throwable.toDisplayException(context: Context): Throwable {
    if (this.isAlreadyWrapped()) {
        return this
    }

    // When the network conversion gives null, the original becomes the cause of a generic
    // AppException that carries the unknown-error message.
    return toDisplayNetworkException(context)
        ?: AppException(context.getString(R.string.error_unknown_error), this)
}

internal fun networkExceptionResolution() = Intent(Settings.ACTION_WIRELESS_SETTINGS)

/**
 * Resolving an auth error relaunches this app's own launch activity in a fresh task.
 */
internal fun authExceptionResolution(context: Context): Intent = (context.packageManager
    .getLaunchIntentForPackage(context.packageName)
    ?: Intent()).apply {
        // CLEAR_TASK only takes effect together with NEW_TASK, and the two make the launch
        // activity the root of a fresh task. If the package has no launch intent, an empty Intent
        // gets the flags.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

/**
 * Follows cause links only: it returns this when it matches, otherwise it recurses into the cause,
 * and it returns null once the chain ends.
 */
fun Throwable.find(predicate: (Throwable) -> Boolean): Throwable? {
    return if (predicate.invoke(this)) {
        this
    } else {
        this.cause?.find(predicate)
    }
}
