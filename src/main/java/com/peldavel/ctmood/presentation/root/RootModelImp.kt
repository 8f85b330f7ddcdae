/*
 * Routes the root screen to main content or to auth, depending on whether a user is available.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.core.user.service.UserModel
import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.misc.Optional
import javax.inject.Inject

/**
 * начальная точка старта, определяет куда перенаправить в зависимости от наличия пользователя
 */
class RootModelImp @Inject constructor(
        private val navigator: RootNavigator,
        private val userService: UserService
) : RootModel() {

    init {
        // Any later update carrying Optional.None sends the app to auth; the subscription is held
        // with the model's lifecycle disposables.
        addLifecycleDisposable(
                userService.userUpdatedObservable
                        .filter { it is Optional.None<*> }
                        .subscribe {
                            handleUserAbsent()
                        }
        )
    }

    override fun onAttachedFirstTime() {
        // On first attach the current user picks the route: a user goes to main, while an error or
        // an empty completion goes to auth.
        userService.user.subscribe(this::handleUserPresent, this::handleUserFetchFailure, this::handleUserAbsent)
    }

    private fun handleUserPresent(user: UserModel) {
        navigator.toMain()
    }

    private fun handleUserAbsent() {
        navigator.toAuth()
    }

    private fun handleUserFetchFailure(th: Throwable) {
        navigator.toAuth()
    }

}
