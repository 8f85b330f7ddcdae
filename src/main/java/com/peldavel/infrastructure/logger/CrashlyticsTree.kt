/*
 * Timber tree that routes each message by its priority. Verbose, debug, info and assert messages
 * go to Logcat, with assert written at info level. Warnings go to the Crashlytics log. Errors set
 * priority, tag and message as Crashlytics keys and then record a non-fatal exception. Any other
 * priority is ignored.
 */
package com.peldavel.infrastructure.logger

import android.util.Log

import com.crashlytics.android.Crashlytics

import timber.log.Timber

internal class CrashlyticsTree : Timber.Tree() {


    @Suppress("MemberVisibilityCanBePrivate")
    private companion object {
        const val CRASHLYTICS_KEY_PRIORITY = "priority"
        const val CRASHLYTICS_KEY_TAG = "tag"
        const val CRASHLYTICS_KEY_MESSAGE = "message"
    }


    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE -> Log.v(tag, message, t)
            Log.DEBUG -> Log.d(tag, message, t)
            Log.INFO, Log.ASSERT -> Log.i(tag, message, t)
            Log.ERROR -> {
                // These keys are overwritten on each error, so a report carries only the most
                // recent error's values.
                Crashlytics.setInt(CRASHLYTICS_KEY_PRIORITY, priority)
                Crashlytics.setString(CRASHLYTICS_KEY_TAG, tag)
                Crashlytics.setString(CRASHLYTICS_KEY_MESSAGE, message)
                if (t == null) {
                    // With no throwable, the message is wrapped in a new Exception so a stack
                    // trace is still recorded.
                    Crashlytics.logException(Exception(message))
                } else {
                    Crashlytics.logException(t)
                }
            }
            Log.WARN -> Crashlytics.log(priority, tag, message)
        }
    }
}
