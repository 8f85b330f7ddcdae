/*
 * Installs process-wide RxJava hooks when configure runs. An error handler logs errors that RxJava
 * cannot deliver, with the log level chosen by exception type. Subscribe hooks wrap each
 * downstream observer so that errors reach it as display exceptions. Each wrapper delegates every
 * other callback to a JRx adapter around the original observer and overrides only onError. Because
 * RxJavaPlugins is global, these hooks replace any earlier ones and affect every chain subscribed
 * afterwards.
 */
package com.peldavel.infrastructure.bus.config

import android.app.Application

import com.peldavel.infrastructure.config.ConfigModule
import com.peldavel.infrastructure.logger.e
import com.peldavel.infrastructure.logger.i
import com.peldavel.infrastructure.logger.w
import com.peldavel.infrastructure.misc.toDisplayException

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeoutException

import org.reactivestreams.Subscriber

internal class RxConfig(private val application: Application) : ConfigModule {

    override fun configure() {
        registerErrorHandler()
        registerErrorWrappers()
    }

    private fun registerErrorHandler() {
        // Only the outer type is matched. For example, an UndeliverableException that wraps a
        // NullPointerException is logged at info level, not as an internal error.
        RxJavaPlugins.setErrorHandler { throwable ->
            when (throwable) {
                is UndeliverableException,
                is SocketException,
                is TimeoutException,
                is IOException,
                is InterruptedException -> i(throwable, "Rx exception")

                is NullPointerException,
                is IllegalArgumentException,
                is IllegalStateException -> e(throwable, "Application internal error")

                else -> w(throwable, "Undeliverable exception")
            }
        }
    }

    // Every subscriber gets its errors converted to display exceptions before delivery.
    private fun registerErrorWrappers() {
        // Converts the error with the Application and logs the result at warning level before it
        // is delivered.
        val wrap: (Throwable) -> Throwable = { throwable ->
            val e = throwable.toDisplayException(application)
            w(e, "FYI exception")
            e
        }

        // The hook receives the source and its observer t and returns the observer that the source
        // actually subscribes.
        RxJavaPlugins.setOnMaybeSubscribe { _, t -> object : MaybeObserver<Any> by JRxMaybeObserver(t) {
            // Calls t directly rather than the delegate, so the wrapped error reaches the original
            // observer.
            override fun onError(e: Throwable) = t.onError(wrap(e))
        }}
        RxJavaPlugins.setOnSingleSubscribe { _, t -> object : SingleObserver<Any> by JRxSingleObserver(t) {
            override fun onError(e: Throwable) = t.onError(wrap(e))
        }}
        RxJavaPlugins.setOnCompletableSubscribe { _, t -> object : CompletableObserver by JRxCompletableObserver(t) {
            override fun onError(e: Throwable) = t.onError(wrap(e))
        }}
        RxJavaPlugins.setOnObservableSubscribe { _, t -> object : Observer<Any> by JRxObserver(t) {
            override fun onError(e: Throwable) = t.onError(wrap(e))
        }}
        RxJavaPlugins.setOnFlowableSubscribe { _, t -> object : Subscriber<Any> by JRxSubscriber(t) {
            override fun onError(e: Throwable) = t.onError(wrap(e))
        }}
    }
}
