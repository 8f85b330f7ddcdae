/*
 * Subclasses add modules inside register(); compose() calls it first, then configures every
 * registered module in collection order.
 */
package com.peldavel.infrastructure.config

abstract class ConfigComposer protected constructor() {
    protected val modules: MutableCollection<ConfigModule> = ArrayList()
    fun getRegisteredModules() = modules

    fun compose() {
        register()
        modules.forEach { it.configure() }
    }

    protected abstract fun register()
}
