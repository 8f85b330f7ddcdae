/*
 * Initial preview state of the auth model: onAuth requests an Office 365 token, then moves the
 * shared model to progress with that token, or to error with the failure.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.ctmood.auth.TokenProviderFactory
import com.peldavel.infrastructure.auth.AuthProvider

class PreviewImpl(
    private val tokenProviderFactory: TokenProviderFactory,
    private val context: AuthModelImp
) : AuthModel.State.Preview() {

    override fun onAuth() {
        tokenProviderFactory.newTokenProvider(AuthProvider.OFFICE_365)
            .subscribe({ token ->
                context.toProgress(token, AuthProvider.OFFICE_365)
            }, {
                context.toError(it)
            })
    }
}
