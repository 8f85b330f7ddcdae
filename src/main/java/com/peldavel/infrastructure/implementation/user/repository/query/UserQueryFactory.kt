/*
 * Declares how user queries are created. Each one is wrapped in a Query: Completable for clear and
 * logout, Single<User> for auth and refresh, and Maybe<User> for current.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.service.TokenCredentials
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface UserQueryFactory {

    fun clear(): Query<Completable>

    fun auth(credentials: TokenCredentials): Query<Single<User>>

    fun logout(): Query<Completable>

    fun refresh(): Query<Single<User>>

    fun current(): Query<Maybe<User>>

}
