/*
 * Creates AuthModelImp for Toothpick by resolving its three constructor dependencies from the
 * given scope and passing them in parameter order. It reports no scope annotations, so reuse of
 * the model comes from the singletonInScope binding in AuthModule, not from this factory.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.core.user.service.UserService
import com.peldavel.ctmood.auth.TokenProviderFactory
import toothpick.Factory
import toothpick.Scope

class `AuthModelImp$$Factory` : Factory<AuthModelImp> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AuthModelImp {
        val targetScope = getTargetScope(scope)
        // Each getInstance resolves through its own binding, so a missing binding fails here
        // before the model is built.
        val navigator = targetScope.getInstance(AuthNavigator::class.java)
        val userService = targetScope.getInstance(UserService::class.java)
        val tokenProviderFactory = targetScope.getInstance(TokenProviderFactory::class.java)
        return AuthModelImp(navigator, userService, tokenProviderFactory)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
