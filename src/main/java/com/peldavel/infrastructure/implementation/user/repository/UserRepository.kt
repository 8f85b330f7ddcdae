/*
 * Contract for the user store: callers pass a Query whose stream does the work, and
 * userUpdatedObservable announces user changes as Optional values.
 */
package com.peldavel.infrastructure.implementation.user.repository

import com.peldavel.core.user.model.entity.User
import com.peldavel.infrastructure.misc.Optional
import com.peldavel.infrastructure.repository.Query

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {
    val userUpdatedObservable: Observable<Optional<User>>

    fun get(query: Query<Maybe<User>>):  Maybe<User>

    fun store(query: Query<Single<User>>): Single<User>

    fun clear(query: Query<Completable>): Completable
}
