/*
 * Drives the profile screen's state. It holds the current State in a relay that starts logged out,
 * emits only changes, and delivers them on the main thread. onAttached feeds the stored user, then
 * later user updates and a one-off server refresh, into that relay. Sign-out and manual refresh
 * push Progress, LoggedInState or an error state, and a user that is not present sends the
 * navigator to auth.
 */
package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.core.user.service.UserModel
import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.misc.Optional
import com.peldavel.infrastructure.network.service.NetworkService
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ProfileModelImp @Inject constructor(
    private val userService: UserService,
    private val navigator: ProfileNavigator,
    private val networkService: NetworkService
) : ProfileModel(navigator) {

    /**
     * A BehaviorRelay keeps the latest value, so new subscribers get the current state at once and
     * onRefresh can read it; createDefault means a value exists from the start.
     */
    private var _state: BehaviorRelay<State> = BehaviorRelay.createDefault(State.LoggedOutState)
    /**
     * LoggedInState is a data class, so an equal user arriving twice is dropped here; Progress and
     * LoggedOutState are objects and repeat only by identity.
     */
    override val state: Observable<out State> = _state
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())

    override fun onAttached() {
        val updates = userService.userUpdatedObservable
        val initialUser =
            userService.user.map<Optional<UserModel>> { Optional.Some(it) }
        // startWith emits the stored user before any update. The merged refresh swallows its error
        // through onErrorComplete, so a failed refresh leaves the stream running. Every Optional
        // ends in updateStateForProfile.
        val disposable = updates
            .startWith(initialUser.flatMapObservable { Observable.just(it) })
            .mergeWith(
                // Refresh from the server only on the first attach and when online
                Observable.just(isFirstTimeAttached && networkService.hasInternetConnection)
                    .filter { it }
                    .flatMapMaybe { userService.refresh().toMaybe().map{Optional.Some(it)}.onErrorComplete() }
            )
            .subscribe(::updateStateForProfile)
        addLifecycleDisposable(disposable)
    }

    override fun onSignOut() {
        // doOnSubscribe shows Progress before logout starts. On success the state goes back to
        // LoggedOutState before navigating to auth; on failure the throwable is wrapped with the
        // navigator.
        userService.logout()
            .doOnSubscribe { _state.accept(State.Progress) }
            .subscribe(
                {
                    _state.accept(State.LoggedOutState)
                    navigator.toAuth()
                },
                { _state.accept(ErrorStateImp(it, navigator)) }
            )
    }

    override fun onRefresh() {
        // Only LoggedInState and ErrorState override render here; Renderer's empty defaults make a
        // refresh during Progress or LoggedOutState do nothing.
        _state.value!!.visit(object : Renderer {
            override fun render(state: State.LoggedInState) = refresh()
            override fun render(state: State.ErrorState) = refresh()
            private fun refresh() {
                userService.refresh().subscribe(
                    { _state.accept(State.LoggedInState(it)) },
                    { _state.accept(ErrorStateImp(it, navigator)) }
                )
            }
        })
    }

    override fun navigateUp() = navigator.onBack()

    /**
     * Some becomes LoggedInState; any other Optional leaves the state as is and navigates to auth.
     */
    private fun updateStateForProfile(userModelOptional: Optional<UserModel>) {
        when (userModelOptional) {
            is Optional.Some -> _state.accept(
                State.LoggedInState(
                    userModelOptional.value
                )
            )
            else -> navigator.toAuth()
        }
    }
}
