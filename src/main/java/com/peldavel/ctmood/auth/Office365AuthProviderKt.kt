@file:JvmName("Office365AuthProviderKt")

package com.peldavel.ctmood.auth

import android.content.Context

import com.peldavel.ctmood.R
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.exception.AppException
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.AuthenticationResult
import com.microsoft.identity.client.exception.MsalException

import io.reactivex.MaybeEmitter

/**
 * Maps MSAL outcomes onto the emitter: success emits a Token, errors become AppException, cancel
 * completes empty.
 */
internal fun asAuthInteractiveCallback(
    emitter: MaybeEmitter<Token>,
    context: Context
): AuthenticationCallback {
    return object : AuthenticationCallback {
        override fun onSuccess(authenticationResult: AuthenticationResult) {
            val token = authenticationResult.accessToken
            // An absent or empty token becomes an auth error instead of being emitted.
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

        override fun onCancel() {
            emitter.onComplete()
        }
    }
}
