/*
 * Toothpick module that wires the user feature: the service, query factory and repository
 * interfaces map to their implementations with one instance per scope, while UserApi comes from
 * AuthApiProvider.
 */
package com.peldavel.infrastructure.implementation.user.di

import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.implementation.user.repository.UserRepository
import com.peldavel.infrastructure.implementation.user.repository.UserRepositoryImp
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactory
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactoryImp
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import com.peldavel.infrastructure.implementation.user.service.UserServiceImp
import com.peldavel.infrastructure.implementation.user.sync.UserSyncManager
import com.peldavel.infrastructure.sync.SyncManager

import toothpick.config.Module

object UserModule : Module() {
    init {
        bind(UserService::class.java)
            .to(UserServiceImp::class.java)
            .singletonInScope()

        bind(UserQueryFactory::class.java)
            .to(UserQueryFactoryImp::class.java)
            .singletonInScope()

        bind(UserRepository::class.java)
            .to(UserRepositoryImp::class.java)
            .singletonInScope()

        // providesSingletonInScope caches the provider's result, so Retrofit builds UserApi once
        // per scope rather than on every injection.
        bind(UserApi::class.java)
            .toProvider(AuthApiProvider::class.java)
            .providesSingletonInScope()


        // The UserScope qualifier keeps this SyncManager binding apart from other SyncManager
        // bindings, so an injection point must be annotated with UserScope to receive
        // UserSyncManager.
        bind(SyncManager::class.java)
            .withName(UserScope::class.java)
            .to(UserSyncManager::class.java)
            .singletonInScope()
    }
}
