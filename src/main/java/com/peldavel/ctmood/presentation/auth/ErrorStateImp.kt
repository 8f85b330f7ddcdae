/*
 * Error state of the auth model. It holds the failure and can open its resolution screen when the
 * throwable is resolvable. On retry it requests an Office 365 token again, moving the shared model
 * to progress on success or to a new error on failure.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.ctmood.auth.TokenProviderFactory
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.misc.isResolvable

class ErrorStateImp(
    override val th: Throwable,
    private val authNavigator: AuthNavigator,
    private val tokenProviderFactory: TokenProviderFactory,
    private val context: AuthModelImp
) : AuthModel.State.Error() {

    /**
     * Computed once at construction, so resolve() and the UI see the same answer.
     */
    override val isResolvable: Boolean = th.isResolvable()

    override fun resolve() {
        // Callers must check isResolvable first, or this throws.
        if (!isResolvable) throw IllegalArgumentException("Cannot resolve $th")
        authNavigator.navigateToResolution(th)
    }

    override fun onRetry() {
        tokenProviderFactory.newTokenProvider(AuthProvider.OFFICE_365)
            .subscribe({ token ->
                context.toProgress(token, AuthProvider.OFFICE_365)
            }, {
                context.toError(it)
            })
    }
}
