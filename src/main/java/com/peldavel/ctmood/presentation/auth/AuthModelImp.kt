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

    // Starts in Preview. The module binds this singletonInScope, so one model serves each scope.
    private val stateHolder = StateHolder.of<AuthModel.State>(PreviewImpl(tokenProviderFactory, this))

    override val stateObservable = stateHolder.stateObservable

    // Building ProgressImpl sends the create request at once.
    fun toProgress(token: Token, authProvider: AuthProvider) {
        stateHolder.mutate {
            ProgressImpl(userService, token, authProvider, navigator, this)
        }
    }

    fun toError(th: Throwable) {
        stateHolder.mutate {
            ErrorStateImp(th, navigator, tokenProviderFactory, this)
        }
    }

    // The request is issued in init, so each move into Progress sends one create call.
    private class ProgressImpl(private val userService: UserService,
                               private val token: Token,
                               private val authProvider: AuthProvider,
                               private val navigator: AuthNavigator,
                               private val model: AuthModelImp) : State.Progress() {

        init {
            userService.create(token, authProvider)
                    .subscribe { (responseToken, user), th ->
                        if (th == null) {
                            if (user == null) {
                                error("Server returned success, but user is null.")
                            } else {
                                navigator.navigateToFeed()
                            }
                        } else {
                            if (responseToken == null) {
                                error("Server returned success, but token is null.")
                            } else {
                                model.toError(th)
                            }
                        }
                    }
        }
    }

    private class PreviewImpl(private val tokenProviderFactory: TokenProviderFactory,
                              private val model: AuthModelImp) : State.Preview() {
        override fun onAuth() {
            // A token moves the model to Progress, and a failure moves it to Error.
            tokenProviderFactory.resolve(AuthProvider.VK, model::toProgress, model::toError)
        }
    }

    private class ErrorStateImp(override val th: Throwable,
                                private val navigator: AuthNavigator,
                                private val tokenProviderFactory: TokenProviderFactory,
                                private val model: AuthModelImp) : State.Error() {

        /**
         * Only these three types are resolvable. resolve() throws AssertionError for any other
         * type, so both lists must stay in step.
         */
        override fun isResolvable(): Boolean =
                th is ApiError.ResolveVk
                        || th is ApiError.SdkVk
                        || th is ApiError.NoValidToken

        override fun onRetry() {
            tokenProviderFactory.resolve(AuthProvider.VK, model::toProgress, model::toError)
        }

        override fun resolve() {
            when (th) {
                is ApiError.ResolveVk -> navigator.navigateToResolution(th)
                is ApiError.SdkVk -> navigator.navigateToResolution(th)
                is ApiError.NoValidToken -> tokenProviderFactory.resolve(AuthProvider.VK, model::toProgress, model::toError)
                else -> throw AssertionError()
            }
        }
    }
}
