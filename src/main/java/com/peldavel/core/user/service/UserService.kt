/*
 * Declares the user session operations as RxJava types: a current user that may be absent, a
 * stream of optional user updates, and login, refresh and logout calls.
 */
package com.peldavel.core.user.service

import com.peldavel.infrastructure.misc.Optional

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface UserService {

    val user: Maybe<UserModel>

    val userUpdatedObservable: Observable<Optional<UserModel>>

    fun login(credentials: TokenCredentials): Single<UserModel>

    fun refresh(): Single<UserModel>

    fun logout(): Completable
}
