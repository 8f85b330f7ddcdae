/*
 * Builds UserServiceImp for the Toothpick injector by resolving each constructor argument from the
 * given scope and passing them in constructor order. Toothpick locates this factory by the target
 * class name followed by $$Factory.
 */
package com.peldavel.infrastructure.implementation.user.service

import com.peldavel.infrastructure.app.AppLifecycleManager
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.user.di.UserScope
import com.peldavel.infrastructure.implementation.user.repository.UserRepository
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactory
import com.peldavel.infrastructure.sync.SyncManager

import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
class `UserServiceImp$$Factory` : Factory<UserServiceImp> {
    override fun createInstance(scope: Scope): UserServiceImp {
        val targetScope = getTargetScope(scope)

        val userQueryFactory = targetScope.getInstance(UserQueryFactory::class.java)
        val userRepository = targetScope.getInstance(UserRepository::class.java)
        // Looked up under the UserScope annotation's class name, matching the @UserScope qualifier
        // on the constructor's SyncManager parameter.
        val syncManager = targetScope.getInstance(SyncManager::class.java, UserScope::class.java.name)
        val appLifecycleManager = targetScope.getInstance(AppLifecycleManager::class.java)
        val authRepository = targetScope.getInstance(SessionRepository::class.java)

        return UserServiceImp(
                userQueryFactory,
                userRepository,
                syncManager,
                appLifecycleManager,
                authRepository
        )
    }

    /**
     * Resolves in the scope passed in, not a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, matching UserServiceImp, which declares no scope or singleton
     * annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
