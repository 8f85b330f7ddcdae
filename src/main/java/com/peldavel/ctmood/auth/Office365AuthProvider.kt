/*
 * Obtains an Office 365 access token interactively through MSAL and exposes it as an RxJava Maybe.
 * Each subscription runs a fresh deferred Maybe.create that needs a current Activity, forwards
 * activity results to MSAL's redirect handler while the subscription lives, clears cached accounts
 * and then calls acquireToken. The callback from asAuthInteractiveCallback ends the Maybe with a
 * token on success, an AppException on error, or empty completion on cancel.
 */
package com.peldavel.ctmood.auth

import android.app.Activity
import android.content.Context

import com.peldavel.ctmood.R
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.exception.AppException
import com.peldavel.presentation.transport.PendingRequestResult
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeObserver
import io.reactivex.Observable

import javax.inject.Provider

class Office365AuthProvider(
    private val context: Context,
    private val activityProvider: Provider<Activity?>,
    private val resultObservable: Observable<PendingRequestResult>
) : Maybe<Token>() {
    private val clientApplication = PublicClientApplication(
        context,
        CLIENT_ID
    )

    override fun subscribeActual(observer: MaybeObserver<in Token>) {
        createOperationObservable().subscribe(observer)
    }

    private fun createOperationObservable(): Maybe<Token> {
        return defer {
            Maybe.create<Token> { emitter: MaybeEmitter<Token> ->
                val activity = activityProvider.get()
                // With no Activity the interactive flow cannot start, so the Maybe fails with the
                // internal-error message.
                if (activity == null) {
                    emitter.onError(
                        AppException(
                            context.getString(R.string.error_internal_error)
                        )
                    )
                    return@create
                }
                // Registered on the emitter so it is disposed when the Maybe terminates or is
                // disposed; until then every activity result goes to MSAL to finish the request.
                emitter.setDisposable(
                    resultObservable.subscribe { result: PendingRequestResult ->
                        clientApplication.handleInteractiveRequestRedirect(
                            result.requestCode, result.resultCode, result.data
                        )
                    }
                )
                // Remove cached accounts before requesting a new token interactively
                val accounts = ArrayList<IAccount>()
                // Removal iterates this copy rather than clientApplication.accounts itself.
                accounts.addAll(clientApplication.accounts)
                if (accounts.isNotEmpty()) {
                    for (account in accounts) {
                        clientApplication.removeAccount(account)
                    }
                }
                clientApplication.acquireToken(
                    activity, SCOPES, asAuthInteractiveCallback(emitter, context)
                )
            }
        }
    }

    private companion object {
        private const val CLIENT_ID = "YOUR_OFFICE365_CLIENT_ID"
        internal val SCOPES = arrayOf(
            "openid", "offline_access", "profile", "User.Read")
    }
}

/**
 * Translates MSAL outcomes into emitter calls, resolving messages from the context's string
 * resources.
 */
internal fun asAuthInteractiveCallback(
    emitter: MaybeEmitter<Token>,
    context: Context
): AuthenticationCallback {
    return object : AuthenticationCallback {
        override fun onSuccess(authenticationResult: AuthenticationResult) {
            val token = authenticationResult.accessToken
            // A null or empty token counts as a failure; an empty string would otherwise make
            // Token's require throw inside the callback.
            if (token == null || token.isEmpty()) {
                emitter.onError(
                    AppException(
                        context.getString(R.string.error_office365_auth_error)
                    )
                )
                return
            }
            emitter.onSuccess(Token(token))
        }

        override fun onError(exception: MsalException) {
            emitter.onError(
                AppException(
                    if (exception.message.isNullOrBlank()) {
                        context.getString(R.string.error_office365_auth_error)
                    } else {
                        context.getString(
                            R.string.error_office365_auth_error_details,
                            exception.message
                        )
                    }
                )
            )
        }

        /**
         * Cancellation is not treated as an error: the Maybe completes without a token.
         */
        override fun onCancel() {
            emitter.onComplete()
        }
    }
}
