/*
 * Supplies the startup configuration modules to the ConfigComposer base by adding them to its
 * modules list in register, each built from the Application.
 */
package com.peldavel.ctmood.infrastructure.config

import android.app.Application
import com.peldavel.infrastructure.bus.config.RxConfig
import com.peldavel.infrastructure.config.ConfigComposer
import com.peldavel.infrastructure.db.config.DbConfig
import com.peldavel.infrastructure.logger.config.LoggerConfig

class AppConfigComposer(private val application: Application) : ConfigComposer() {

    override fun register() {
        // False makes InjectConfigModule use Toothpick's production configuration.
        modules.add(InjectConfigModule(application, false))
        modules.add(LoggerConfig(application, false))
        modules.add(RxConfig(application))
        modules.add(DbConfig(application))
    }
}
