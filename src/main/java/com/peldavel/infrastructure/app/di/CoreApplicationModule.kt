/*
 * Toothpick module for app-wide services. It binds the Application as Context, binds the lifecycle
 * manager and the event service as singletons in scope, and binds a WorkManager that is configured
 * here.
 */
package com.peldavel.infrastructure.app.di

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import com.peldavel.infrastructure.app.AppLifecycleManager
import com.peldavel.infrastructure.app.AppLifecycleManagerImp
import com.peldavel.infrastructure.bus.event.EventService
import com.peldavel.infrastructure.bus.event.RxEventService
import toothpick.config.Module

@Suppress("unused")
class CoreApplicationModule(application: Application) : Module() {

    init {
        bind(Context::class.java).toInstance(application)
        bind(AppLifecycleManager::class.java)
                .to(AppLifecycleManagerImp::class.java)
                .singletonInScope()
        bind(EventService::class.java)
                .to(RxEventService::class.java)
                .singletonInScope()
        bind(WorkManager::class.java)
                .toInstance(configureWorkManager(application))
    }

    /**
     * Runs during module construction, so WorkManager is set up as soon as this module is created.
     */
    private fun configureWorkManager(context: Context): WorkManager {
        val config: Configuration = Configuration.Builder()
                .setMinimumLoggingLevel(Log.ERROR)
                .build()
        // initialize has to come before getInstance so that the returned instance uses this
        // configuration, which logs only errors.
        WorkManager.initialize(context, config)
        return WorkManager.getInstance()
    }
}
