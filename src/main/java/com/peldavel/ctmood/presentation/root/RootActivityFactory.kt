/*
 * Lets Toothpick build a RootActivity directly: it constructs one, then fills its injected fields
 * from the given scope, which is used as is because no scope annotation is reported.
 */
package com.peldavel.ctmood.presentation.root

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `RootActivity$$Factory` : Factory<RootActivity> {

    private val memberInjector: MemberInjector<RootActivity> = `RootActivity$$MemberInjector`()

    override fun createInstance(scope: Scope): RootActivity {
        val s = getTargetScope(scope)

        return RootActivity().also {
            memberInjector.inject(it, s)
        }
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
