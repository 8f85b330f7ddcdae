/*
 * Sets up Toothpick dependency injection when configure runs. It fixes the global configuration,
 * installs the app's own factory and member-injector registries as roots, then opens the
 * application scope and installs the app-wide modules into it. Scopes opened later beneath the
 * application scope inherit these bindings.
 */
package com.peldavel.ctmood.infrastructure.config

import android.app.Application
import com.peldavel.ctmood.infrastructure.FactoryRegistry
import com.peldavel.ctmood.infrastructure.MemberInjectorRegistry
import com.peldavel.infrastructure.app.di.CoreApplicationModule
import com.peldavel.infrastructure.auth.di.AuthModule
import com.peldavel.infrastructure.config.ConfigModule
import com.peldavel.infrastructure.implementation.feed.di.FeedModule
import com.peldavel.infrastructure.implementation.user.di.UserModule
import com.peldavel.infrastructure.network.di.NetworkModule
import com.peldavel.presentation.transport.TransportModule
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator
import toothpick.smoothie.module.SmoothieApplicationModule

class InjectConfigModule(
    private val application: Application,
    private val isDebug: Boolean
) : ConfigModule {

    override fun configure() {
        // The configuration is set before any scope is opened, so the application scope and its
        // children follow it.
        Toothpick.setConfiguration(createConfiguration())
        // With reflection disabled in createConfiguration, Toothpick finds factories and member
        // injectors through these root registries.
        FactoryRegistryLocator.setRootRegistry(FactoryRegistry())
        MemberInjectorRegistryLocator.setRootRegistry(MemberInjectorRegistry())

        // The scope is keyed by the Application object, so later openScope calls with the same
        // instance reach this scope and its modules.
        Toothpick.openScope(application)
                .installModules(
                        SmoothieApplicationModule(application),
                        CoreApplicationModule(application),
                        NetworkModule,
                        AuthModule(),
                        UserModule,
                        FeedModule,
                        TransportModule
                )
    }

    /**
     * Both branches disable reflection; isDebug only chooses between the development
     * configuration, with its extra checks, and the production one.
     */
    private fun createConfiguration(): Configuration =
            if (isDebug) {
                Configuration.forDevelopment().disableReflection()
            } else {
                Configuration.forProduction().disableReflection()
            }
}
