package com.peldavel.infrastructure.auth.di

import android.content.Context
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import toothpick.Factory
import toothpick.Scope

class `SessionRepositoryProvider$$Factory` : Factory<SessionRepositoryProvider> {

    override fun createInstance(scope: Scope): SessionRepositoryProvider {
        // Both dependencies resolve from the given scope; the interceptor is NetworkModule's
        // singleton, the one the OkHttpClient uses, so the auth interceptor added to it takes
        // effect.
        val targetScope = getTargetScope(scope)
        val context = targetScope.getInstance(Context::class.java)
        val networkInterceptor = targetScope.getInstance(NetworkInterceptor::class.java)
        return SessionRepositoryProvider(context, networkInterceptor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both are false; AuthModule's providesSingletonInScope binding keeps the single repository.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
