/*
 * Drives the auth screen as a state machine over a StateHolder: it starts in Preview and moves to
 * Progress or Error through toProgress and toError, which the state objects call on this model.
 * Each new state is built inside mutate and reaches the view through stateObservable.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.core.user.service.Token
import com.peldavel.core.user.service.UserService
import com.peldavel.ctmood.auth.TokenProviderFactory
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.presentation.model.StateHolder
import javax.inject.Inject

class AuthModelImp
@Inject constructor(private val navigator: AuthNavigator,
                    private val userService: UserService,
                    private val tokenProviderFactory: TokenProviderFactory) : AuthModel() {

    // Preview is the state the holder starts from, built with this model so it can call toProgress
    // or toError.
    private val stateHolder = StateHolder.of<AuthModel.State>(PreviewImpl(tokenProviderFactory, this))

    override val stateObservable = stateHolder.stateObservable

    // Building ProgressImpl sends the login request at once.
    fun toProgress(token: Token, authProvider: AuthProvider) {
        // The new state does not depend on the previous one, so Progress replaces whatever state
        // was current.
        stateHolder.mutate {
            ProgressImpl(userService, token, authProvider, navigator, this)
        }
    }

    fun toError(th: Throwable) {
        // Each error replaces the current state with a fresh ErrorStateImp holding th.
        stateHolder.mutate {
            ErrorStateImp(th, navigator, tokenProviderFactory, this)
        }
    }
}
