/*
 * Tells Toothpick how to build AuthApiProvider: it resolves Retrofit from the given scope and,
 * having no scope annotations, creates a new instance in that same scope.
 */
package com.peldavel.infrastructure.implementation.user.di

import retrofit2.Retrofit

import toothpick.Factory
import toothpick.Scope

internal class `AuthApiProvider$$Factory` : Factory<AuthApiProvider> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): AuthApiProvider =
        AuthApiProvider(getTargetScope(scope).getInstance(Retrofit::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope
}
