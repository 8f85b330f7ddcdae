/*
 * Toothpick factory that builds AuthNavigatorImp with no dependencies in the requesting scope,
 * reporting no scope or singleton annotation.
 */
package com.peldavel.ctmood.presentation.auth

import toothpick.Factory
import toothpick.Scope

class `AuthNavigatorImp$$Factory` : Factory<AuthNavigatorImp> {
    override fun createInstance(scope: Scope): AuthNavigatorImp = AuthNavigatorImp()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
