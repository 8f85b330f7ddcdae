/*
 * Toothpick factory for UserRepositoryImp: it calls the no-argument constructor and places the
 * instance in whatever scope is requested, since it has no scope annotation.
 */
package com.peldavel.infrastructure.implementation.user.repository

import toothpick.Factory
import toothpick.Scope

class `UserRepositoryImp$$Factory` : Factory<UserRepositoryImp> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): UserRepositoryImp = UserRepositoryImp()

    override fun getTargetScope(scope: Scope): Scope = scope
}
