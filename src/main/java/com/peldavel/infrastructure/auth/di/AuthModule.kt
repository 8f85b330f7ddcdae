/*
 * Binds SessionRepository to SessionRepositoryProvider and keeps the provided repository as one
 * shared instance within the Toothpick scope.
 */
package com.peldavel.infrastructure.auth.di

import com.peldavel.infrastructure.auth.repository.SessionRepository
import toothpick.config.Module

class AuthModule : Module() {
    init {
        bind(SessionRepository::class.java)
                .toProvider(SessionRepositoryProvider::class.java)
                .providesSingletonInScope()
    }
}
