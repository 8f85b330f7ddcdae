/*
 * Toothpick factory that builds a new FeedNavigatorImp on every request, because it reports
 * neither a scope annotation nor a singleton-in-scope annotation. The scope argument is not used
 * during creation.
 */
package com.peldavel.ctmood.presentation.main.feed

import toothpick.Factory
import toothpick.Scope

class `FeedNavigatorImp$$Factory` : Factory<FeedNavigatorImp> {
        override fun createInstance(scope: Scope?): FeedNavigatorImp {
            return FeedNavigatorImp()
        }

        override fun getTargetScope(scope: Scope?): Scope? {
            return scope
        }

        override fun hasScopeAnnotation(): Boolean {
            return false
        }

        override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
            return false
        }

    }
