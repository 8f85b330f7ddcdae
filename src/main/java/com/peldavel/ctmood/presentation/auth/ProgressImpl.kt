/*
 * Progress state that starts logging in as soon as it is constructed, with the token and provider
 * it receives. Success navigates to the feed, and failure moves the model to error.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.core.user.service.Token
import com.peldavel.core.user.service.TokenCredentials
import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.auth.AuthProvider

class ProgressImpl(
    userService: UserService,
    token: Token,
    provider: AuthProvider,
    navigator: AuthNavigator,
    context: AuthModelImp
) : AuthModel.State.Progress() {

    init {
        userService.login(TokenCredentials(token, provider))
            .ignoreElement()
            .subscribe({
                navigator.navigateToFeed()
            }, {
                context.toError(it)
            })
    }
}
