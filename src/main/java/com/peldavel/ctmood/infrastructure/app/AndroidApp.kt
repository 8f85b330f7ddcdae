/*
 * Application entry point that, once the base class has finished its own setup, builds and runs
 * the app's configuration composer.
 */
package com.peldavel.ctmood.infrastructure.app

import androidx.multidex.MultiDexApplication
import com.peldavel.ctmood.infrastructure.config.AppConfigComposer

class AndroidApp : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        AppConfigComposer(this).compose()
    }
}
