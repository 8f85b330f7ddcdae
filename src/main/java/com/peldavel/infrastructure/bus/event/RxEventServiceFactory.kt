/*
 * Toothpick factory that builds RxEventService for whatever scope asks, reporting no scope or
 * singleton annotation.
 */
package com.peldavel.infrastructure.bus.event

import toothpick.Factory
import toothpick.Scope

class `RxEventService$$Factory` : Factory<RxEventService> {
    override fun getTargetScope(scope: Scope) = scope
    /**
     * Each call builds a new instance; nothing is cached here.
     */
    override fun createInstance(scope: Scope) = RxEventService()
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
