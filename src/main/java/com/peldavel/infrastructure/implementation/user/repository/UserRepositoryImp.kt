/*
 * Runs the caller's queries and broadcasts their outcome through a PublishRelay: a successful get
 * or store pushes Some(user), and a completed clear pushes None. The relay fires only when the
 * returned stream is subscribed and succeeds, and subscribers that join later miss earlier values.
 */
package com.peldavel.infrastructure.implementation.user.repository

import com.peldavel.core.user.model.entity.User
import com.peldavel.infrastructure.misc.Optional
import com.peldavel.infrastructure.repository.Query
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class UserRepositoryImp @Inject constructor() : UserRepository {
    private val userUpdatedRelay = PublishRelay.create<Optional<User>>()
    override fun get(query: Query<Maybe<User>>): Maybe<User> {
        // The relay fires on the thread where the query finished; observeOn moves only the
        // returned value to the main thread.
        return query.query()
            .doAfterSuccess { userUpdatedRelay.accept(Optional.Some(it)) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override val userUpdatedObservable: PublishRelay<Optional<User>>
        get() = userUpdatedRelay

    override fun store(query: Query<Single<User>>): Single<User> {
        return query.query()
            .doAfterSuccess { userUpdatedRelay.accept(Optional.Some(it)) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun clear(query: Query<Completable>): Completable {
        return query.query()
            .doOnComplete { userUpdatedRelay.accept(Optional.None.none()) }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
