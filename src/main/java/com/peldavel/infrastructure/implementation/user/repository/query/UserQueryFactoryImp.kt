/*
 * Builds a new query object on every call and hands each one only the injected dependencies it
 * uses. Nothing is cached between calls, so the returned queries share only the api,
 * sessionRepository and context instances.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.service.TokenCredentials
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

/**
 * The injector supplies the api, session repository and context through this constructor.
 */
class UserQueryFactoryImp @Inject constructor(
        private val api: UserApi,
        private val sessionRepository: SessionRepository,
        private val context: Context
) : UserQueryFactory {

    /**
     * Clear gets only the context. Logout builds its own Clear to wipe local data.
     */
    override fun clear(): Query<Completable> =
            Clear(context)

    /**
     * Auth is the only query given both the credentials and the session repository.
     */
    override fun auth(credentials: TokenCredentials): Query<Single<User>> =
            Auth(
                    credentials,
                    api,
                    sessionRepository,
                    context
            )

    override fun logout(): Query<Completable> =
            Logout(
                    api = api,
                    sessionRepository = sessionRepository,
                    context = context
            )

    override fun refresh(): Query<Single<User>> =
            Refresh(
                    api = api,
                    context = context
            )

    /**
     * Current gets only the context, with no API or session repository.
     */
    override fun current(): Query<Maybe<User>> =
            Current(
                    context = context
            )

}
