package com.peldavel.infrastructure.network.service

import android.content.Context
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `NetworkServiceImp$$Factory` : Factory<NetworkServiceImp> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NetworkServiceImp {
        return NetworkServiceImp(getTargetScope(scope).getInstance(Context::class.java))
    }

    /**
     * Both false; the single instance comes from NetworkModule's binding.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
