/*
 * Toothpick factory that builds a MessagingService with its no-arg constructor, then fills its
 * fields through the member injector.
 */
package com.peldavel.infrastructure.implementation.feed.messaging

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MessagingService$$Factory` : Factory<MessagingService> {

    private val memberInjector : MemberInjector<MessagingService> = `MessagingService$$MemberInjector`()

    override fun hasScopeAnnotation() : Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation() : Boolean = false

    /**
     * Returns the caller's scope unchanged, so fields resolve from whichever scope requested the
     * instance.
     */
    override fun getTargetScope(scope : Scope) : Scope = scope

    override fun createInstance(scope : Scope) : MessagingService {
        val targetScope = getTargetScope(scope)
        val instance = MessagingService()
        memberInjector.inject(instance, targetScope)
        return instance
    }
}
