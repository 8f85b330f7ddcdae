/*
 * Exposes the signed-in user as UserModel streams and runs login, refresh and logout by passing
 * queries from UserQueryFactory to UserRepository and mapping each stored result with toModel.
 * Construction also starts two long-lived subscriptions: one clears the repository when the
 * session repository reports an inactive session, and one starts or stops the user-scoped
 * SyncManager from the combined app foreground state and session. Both are subscribed in init and
 * their disposables are not kept, so they run from creation on.
 */
package com.peldavel.infrastructure.implementation.user.service

import com.peldavel.core.user.service.TokenCredentials
import com.peldavel.core.user.service.UserModel
import com.peldavel.core.user.service.UserService
import com.peldavel.infrastructure.app.AppLifecycleManager
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.user.di.UserScope
import com.peldavel.infrastructure.implementation.user.mapper.toModel
import com.peldavel.infrastructure.implementation.user.repository.UserRepository
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactory
import com.peldavel.infrastructure.logger.d
import com.peldavel.infrastructure.logger.e
import com.peldavel.infrastructure.misc.Optional
import com.peldavel.infrastructure.sync.SyncManager

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class UserServiceImp @Inject constructor(
        private val userQueryFactory: UserQueryFactory,
        private val userRepository: UserRepository,
        @UserScope private val syncManager: SyncManager,
        private val appLifecycleManager: AppLifecycleManager,
        private val authRepository: SessionRepository) : UserService {
    override val user: Maybe<UserModel>
    override val userUpdatedObservable: Observable<Optional<UserModel>>

    init {
        registerSessionObserver()
        registerSyncTrigger()

        user = userRepository
                .get(userQueryFactory.current())
                .map { it.toModel() }

        // Keeps the Optional wrapper so a cleared user reaches observers as None rather than
        // ending the stream; only a Some is converted to UserModel.
        userUpdatedObservable = userRepository.userUpdatedObservable
            .map { if(it is Optional.Some) Optional.Some(it.value.toModel()) else Optional.None.none() }
    }

    override fun refresh(): Single<UserModel> {
        return userRepository
                .store(userQueryFactory.refresh())
                .map { it.toModel() }
    }

    override fun login(credentials: TokenCredentials): Single<UserModel> {
        return userRepository
                .store(userQueryFactory.auth(credentials))
                .map { it.toModel() }
    }

    /**
     * Clears with the logout query, whereas the session observer clears with the clear query.
     */
    override fun logout(): Completable = userRepository.clear(userQueryFactory.logout())

    /**
     * Sync is allowed only while the app is backgrounded and the session is active; for example,
     * isAppForeground true gives false whatever the session.
     */
    private fun canRunSyncJob(isAppForeground: Boolean, session: Session): Boolean {
        return !isAppForeground && session.isActive
    }

    /**
     * Each inactive session clears the repository and is re-emitted once the clear completes, so
     * the success callback logs. An error reaches the error callback and ends this subscription,
     * after which later inactive sessions are not handled.
     */
    private fun registerSessionObserver() {
        authRepository.sessionObservable
                .filter { !it.isActive }
                .flatMap { userRepository.clear(userQueryFactory.clear()).andThen(Observable.just(it)) }
                .subscribe({
                    d("User was cleared")
                }, { throwable ->
                    e(throwable, "Failed to clear user repository")
                })
    }

    private fun registerSyncTrigger() {
        // combineLatest emits nothing until every source has emitted once, so startWith supplies
        // the current foreground state at once.
        val appForegroundObservable = appLifecycleManager.appForegroundObservable
                .startWith(appLifecycleManager.isAppForeground)

        // The current session is prepended the same way, so a decision can be made at start-up
        // without waiting for a change.
        val sessionObservable: Observable<Session> = authRepository.sessionObservable
                .cast(Session::class.java)
                .startWith(authRepository.session.toObservable())

        // distinctUntilChanged calls SyncManager only when the decision flips; a session update
        // while the app stays backgrounded and active does not restart sync.
        Observable
            .combineLatest(
                    appForegroundObservable,
                    sessionObservable, BiFunction { isAppForeground, session ->
                canRunSyncJob(isAppForeground, session)
            })
            .distinctUntilChanged()
            .subscribe { canSync ->
                if(canSync) syncManager.startSync(SYNC_OPTIONS) else syncManager.stopSync()
            }
    }

    private companion object {
        /**
         * 24 * 60 * 60 * 1000L evaluates to 86,400,000, computed in Long arithmetic because of the
         * L suffix.
         */
        private val SYNC_OPTIONS = SyncManager.Options(24 * 60 * 60 * 1000L)
    }
}
