package com.peldavel.infrastructure.sync

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.peldavel.infrastructure.exception.isAuthException
import com.peldavel.infrastructure.logger.d
import com.peldavel.infrastructure.logger.i
import com.peldavel.infrastructure.logger.w
import com.oliynick.max.toothpickadapter.misc.generateKey
import com.oliynick.max.toothpickadapter.misc.inject

import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseAuthorizedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val provider: () -> Array<Module> = { arrayOf<Module>() }
) : Worker(appContext, workerParams) {

    // Final so every job goes through injection, retry handling and scope closing.
    final override fun doWork(): Result {
        d("worker started job, class=${this::class.java}")
        val result = doSyncJob()
        d("finishing sync job of class=${this::class.java} and result=$result")
        return result
    }

    private fun doSyncJob(): Result {
        // Scope key for this worker instance; the scope is closed in finally whatever the outcome.
        val key = generateKey(this)
        return try {
            inject(provider(), applicationContext, key)
            onPerformJob()
            Result.success()
        } catch (err: Throwable) {
            // Start from retry and fall back to failure when canRetry rejects the error.
            var result: Result? = Result.retry()
            if (!canRetry(err)) {
                result = null
            }
            when (result) {
                null -> Result.failure().also {
                    w(err, "Failed to perform work")
                }
                else -> result.also {
                    i(err, "Failed to perform work, retry later")
                }
            }
        } finally {
            // Closing here also runs after failures, so the injected scope never outlives this
            // run.
            Toothpick.closeScope(key)
        }
    }

    /**
     * Defines a strategy to select a proper error handling for this worker
     * by default it retries only non auth exception requests
     * ensuring max retry attempts is not reached yet.
     *
     * @param exception an error from last attempt.
     * @return true is work can be retried.
     */
    private fun canRetry(exception: Throwable): Boolean {
        // runAttemptCount starts at 0, so counts 0 to 3 still retry: at most five runs in total.
        val canRetryAttempt = runAttemptCount <= MAX_RETRY_ATTEMPTS
        val isNonAuthException = !exception.isAuthException()
        return canRetryAttempt && isNonAuthException
    }

    protected abstract fun onPerformJob()

    companion object {

        const val MAX_RETRY_ATTEMPTS = 3
    }
}
