/*
 * Sets up the DBFlow runtime for the app's Database class, with the file name "ct_mood". DbConfig
 * acts as a ConfigModule, so configure() runs this setup. Logging is capped at the WTF level
 * before init, so DBFlow's own messages during setup are filtered too. DirectModelNotifier sends
 * change notifications directly.
 */
package com.peldavel.infrastructure.db.config

import android.app.Application
import com.peldavel.infrastructure.config.ConfigModule
import com.peldavel.infrastructure.db.Database
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowLog
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier

class DbConfig(private val application: Application) : ConfigModule {

    override fun configure() {
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.WTF)
        FlowManager.init(FlowConfig.builder(application)
            .addDatabaseConfig(DatabaseConfig.builder(Database::class.java)
                .databaseName("ct_mood")
                .modelNotifier(DirectModelNotifier.get()).build())
            .build())
    }

}
