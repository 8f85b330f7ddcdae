/*
 * Creates three PublishRelays and binds each twice under one qualifier, as Relay and as
 * Observable. Code that injects the Relay pushes values, and subscribers to the same-named
 * Observable receive them.
 */
package com.peldavel.presentation.transport

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import toothpick.config.Module

object TransportModule : Module() {
    init {
        // Both bindings must share this one instance. A PublishRelay does not replay, so values
        // sent before anyone subscribes are lost.
        val pendingRelay = PublishRelay.create<Any>()
        bind(Relay::class.java).withName(PendingResult::class.java).toInstance(pendingRelay)
        bind(Observable::class.java).withName(PendingResult::class.java).toInstance(pendingRelay)

        val permissionRelay = PublishRelay.create<Any>()
        bind(Relay::class.java).withName(PermissionResult::class.java).toInstance(permissionRelay)
        bind(Observable::class.java).withName(PermissionResult::class.java).toInstance(permissionRelay)

        val intentRelay = PublishRelay.create<Any>()
        bind(Relay::class.java).withName(IntentResult::class.java).toInstance(intentRelay)
        bind(Observable::class.java).withName(IntentResult::class.java).toInstance(intentRelay)

    }
}
