/*
 * One configuration unit; ConfigComposer.compose() calls configure() after all modules are
 * registered.
 */
package com.peldavel.infrastructure.config

interface ConfigModule {
    fun configure()
}
