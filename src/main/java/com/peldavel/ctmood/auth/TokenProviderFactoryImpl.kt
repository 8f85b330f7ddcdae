/*
 * Builds token sources from the injected context, a current-Activity provider and the
 * PendingResult-qualified stream of activity results. The when over AuthProvider has no else
 * branch, so each new AuthProvider value needs a branch here or the code stops compiling.
 */
package com.peldavel.ctmood.auth

import android.app.Activity
import android.content.Context

import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.presentation.transport.PendingRequestResult
import com.peldavel.presentation.transport.PendingResult

import io.reactivex.Maybe
import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Provider

class TokenProviderFactoryImpl @Inject constructor(
    private val context: Context,
    private val activityProvider: Provider<Activity?>,
    @param:PendingResult private val resultObservable: Observable<PendingRequestResult>
) : TokenProviderFactory {

    override fun newTokenProvider(provider: AuthProvider): Maybe<Token> {
        return when (provider) {
            // Each call returns a new provider, and with it a new MSAL client.
            AuthProvider.OFFICE_365 -> Office365AuthProvider(
                context, activityProvider, resultObservable)
        }
    }
}
