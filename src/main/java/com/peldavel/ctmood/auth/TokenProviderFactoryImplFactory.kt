/*
 * Creates TokenProviderFactoryImpl for the Toothpick container with no scope or singleton
 * annotation, so getTargetScope returns the requesting scope unchanged.
 */
package com.peldavel.ctmood.auth

import android.app.Activity
import android.content.Context

import com.peldavel.presentation.transport.PendingRequestResult

import io.reactivex.Observable

import toothpick.Factory
import toothpick.Scope

class `TokenProviderFactoryImpl$$Factory`: Factory<TokenProviderFactoryImpl> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope


    /**
     * The named lookup returns a raw Observable, so the unchecked cast relies on the binding under
     * the PendingResult name emitting PendingRequestResult; the Activity is injected as a Provider
     * rather than an instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TokenProviderFactoryImpl {
        val targetScope = getTargetScope(scope)
        return TokenProviderFactoryImpl(
            context = targetScope.getInstance(Context::class.java),
            activityProvider = targetScope.getProvider(Activity::class.java),
            resultObservable = targetScope.getInstance(
                Observable::class.java,
                "com.peldavel.presentation.transport.PendingResult"
            ) as Observable<PendingRequestResult>
        )
    }

}
