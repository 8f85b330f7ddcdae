/*
 * Builds ProfileModelImp for Toothpick by resolving its three dependencies from the given scope
 * and passing them to the constructor in order.
 */
package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.network.service.NetworkService
import toothpick.Factory
import toothpick.Scope

class `ProfileModelImp$$Factory` : Factory<ProfileModelImp> {

    override fun createInstance(scope: Scope): ProfileModelImp {
        val targetScope = getTargetScope(scope)
        val userService = targetScope.getInstance(UserService::class.java)
        val navigator = targetScope.getInstance(ProfileNavigator::class.java)
        val networkService = targetScope.getInstance(NetworkService::class.java)
        return ProfileModelImp(userService, navigator, networkService)
    }

    /**
     * Resolves in the scope it is handed and reports no scope or singleton annotation, so the
     * single instance comes from ProfileModule's binding.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
