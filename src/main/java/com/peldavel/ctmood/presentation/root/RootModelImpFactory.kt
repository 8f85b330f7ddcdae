/*
 * Lets Toothpick build RootModelImp by taking RootNavigator and UserService from the given scope,
 * which is used as is because the factory reports neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.core.user.service.UserService
import toothpick.Factory
import toothpick.Scope

class `RootModelImp$$Factory` : Factory<RootModelImp> {

    override fun createInstance(scope: Scope): RootModelImp {
        val s = getTargetScope(scope)

        return RootModelImp(s.getInstance(RootNavigator::class.java), s.getInstance(UserService::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
