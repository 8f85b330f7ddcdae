/*
 * Config step that starts app logging, with crash reporting turned on only when isDebug is false.
 * For example, isDebug true disables Crashlytics and plants the debug tree.
 */
package com.peldavel.infrastructure.logger.config

import android.app.Application

import com.peldavel.infrastructure.config.ConfigModule
import com.peldavel.infrastructure.logger.initAppLogger

internal class LoggerConfig(

    private val application: Application,

    private val isDebug: Boolean,

) : ConfigModule {


    override fun configure() {
        initAppLogger(application, !isDebug)
    }
}
