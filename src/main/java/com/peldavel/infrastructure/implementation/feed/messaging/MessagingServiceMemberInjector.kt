/*
 * Sets MessagingService.scope to the Scope resolved from the given scope, its only injected field.
 */
package com.peldavel.infrastructure.implementation.feed.messaging

import toothpick.MemberInjector
import toothpick.Scope

class `MessagingService$$MemberInjector` : MemberInjector<MessagingService> {

    override fun inject(target : MessagingService, scope : Scope) {
        target.scope = scope.getInstance(Scope::class.java)
    }
}
