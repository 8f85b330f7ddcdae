/*
 * Ends the current session on the server when it is active, then clears local data and the stored
 * session. Errors from the server step are dropped, so the local cleanup runs even when the server
 * call fails. Work runs on the io scheduler, and completion is delivered on the Android main
 * thread.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.core.user.model.vo.UserId
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import com.peldavel.infrastructure.misc.toDisplayException
import com.peldavel.infrastructure.network.misc.ApiCompletableQuery

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Logout(
        internal val sessionRepository: SessionRepository,
        private val api: UserApi,
        context: Context
) : ApiCompletableQuery(context) {

    override fun apiCall(): Completable =
            Completable.defer {
                sessionRepository.session
                        .flatMapCompletable { session ->
                            if (session is Session.ActiveSession) destroySessionOnServer(session.systemId)
                            else Completable.complete()
                        }
                        // local data is cleared even if the server logout fails
                        .onErrorComplete()
                        .andThen(Clear(context).query())
                        .andThen(sessionRepository.clear().ignoreElement())
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Drops the logout response body and turns any API error into a display exception built with
     * the context.
     */
    internal fun destroySessionOnServer(id: UserId): Completable =
            api.logout(id.id)
                    .ignoreElement()
                    .onErrorResumeNext { error ->
                        Completable.error(
                                error.toDisplayException(context)
                        )
                    }


}
