/*
 * Schedules and cancels a periodic background user sync through WorkManager. startSync builds a
 * periodic request for UserWorker from the caller's interval, and the request runs only on an
 * unmetered network while the battery is not low. It enqueues that request as unique work named by
 * UserWorker.TAG, and stopSync cancels by the same name, so the two calls must keep sharing it.
 */
package com.peldavel.infrastructure.implementation.user.sync

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.peldavel.infrastructure.sync.SyncManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

internal class UserSyncManager @Inject constructor(private val manager: WorkManager) : SyncManager {

    override fun startSync(options: SyncManager.Options) {
        manager.enqueueUniquePeriodicWork(
            UserWorker.TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            createSyncRequest(options)
        )
    }


    override fun stopSync() {
        manager.cancelUniqueWork(UserWorker.TAG)
    }


    private fun createSyncRequest(options: SyncManager.Options): PeriodicWorkRequest {
        return PeriodicWorkRequest
            .Builder(UserWorker::class.java, options.intervalMillis, TimeUnit.MILLISECONDS)
            .setConstraints(createConstraints())
            .build()
    }


    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .build()
    }
}
