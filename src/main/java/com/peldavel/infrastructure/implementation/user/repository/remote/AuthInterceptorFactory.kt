/*
 * Builds AuthInterceptor for Toothpick by taking SessionRepository from the given scope, which
 * also serves unchanged as its target scope; both annotation checks return false.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.auth.repository.SessionRepository
import toothpick.Factory
import toothpick.Scope

internal class `AuthInterceptor$$Factory` : Factory<AuthInterceptor> {

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): AuthInterceptor {
        return AuthInterceptor(
            sessionRepository = getTargetScope(scope).getInstance(SessionRepository::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
