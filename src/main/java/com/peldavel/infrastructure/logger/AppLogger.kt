/*
 * Sets up crash reporting and Timber logging at startup and offers thin inline wrappers that
 * forward to Timber. initAppLogger registers a Crashlytics kit with Fabric, and that kit's core is
 * disabled when reporting is off. It then plants either CrashlyticsTree or Timber's debug tree, so
 * the d, i, w and e calls go to whichever tree was planted. Timber drops messages while no tree is
 * planted.
 */
package com.peldavel.infrastructure.logger

import android.app.Application

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore

import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor

import timber.log.Timber

fun initAppLogger(application: Application, isCrashReportEnabled: Boolean) {
    val crashlyticsKit = Crashlytics.Builder()
            .core(
                    CrashlyticsCore.Builder()
                            .disabled(!isCrashReportEnabled)
                            .build())
            .build()

    Fabric.with(
            Fabric.Builder(application)
                    .kits(crashlyticsKit)
                    .threadPoolExecutor(PriorityThreadPoolExecutor.create())
                    .build())

    // Only one tree is planted. With reporting on, nothing goes through DebugTree, and
    // CrashlyticsTree decides what reaches Logcat.
    if (isCrashReportEnabled) {
        Timber.plant(CrashlyticsTree())
    } else {
        Timber.plant(Timber.DebugTree())
    }
}


/**
 * Being inline, the Timber call runs in the caller's frame, so a stack-derived tag such as
 * DebugTree's names the calling class.
 */
inline fun d(s: String, vararg objects: Any?) {
    Timber.d(s, *objects)
}


inline fun d(throwable: Throwable, s: String, vararg objects: Any?) {
    Timber.d(throwable, s, *objects)
}


inline fun i(s: String, vararg objects: Any?) {
    Timber.i(s, *objects)
}


inline fun i(throwable: Throwable, s: String, vararg objects: Any?) {
    Timber.i(throwable, s, *objects)
}


inline fun w(s: String, vararg objects: Any?) {
    Timber.w(s, *objects)
}


inline fun w(throwable: Throwable, s: String, vararg objects: Any?) {
    Timber.w(throwable, s, *objects)
}


inline fun e(s: String, vararg objects: Any?) {
    Timber.e(s, *objects)
}


inline fun e(throwable: Throwable, s: String, vararg objects: Any?) {
    Timber.e(throwable, s, *objects)
}
