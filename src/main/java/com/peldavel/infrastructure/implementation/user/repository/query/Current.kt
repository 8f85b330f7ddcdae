/*
 * Reads the locally stored user, if one exists, from the UserPo table and maps it to a User
 * entity. The query runs on the io scheduler and results arrive on the Android main thread.
 * Storage errors are converted by toDisplayStorageException.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.core.user.model.entity.User
import com.peldavel.infrastructure.db.toDisplayStorageException
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo
import com.peldavel.infrastructure.network.misc.ApiMaybeQuery
import com.raizlabs.android.dbflow.rx2.kotlinextensions.rx
import com.raizlabs.android.dbflow.sql.language.SQLite

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class Current(context: Context) : ApiMaybeQuery<User>(context) {
    override fun apiCall(): Maybe<User> =
        Maybe.defer {
            // Deferred so the select is built on each subscription; querySingle completes empty
            // when the table holds no row.
            SQLite.select()
                .from(UserPo::class.java)
                .rx()
                .querySingle()
        }
            .map { it.toEntity() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Function<Throwable, Maybe<User>> { th -> Maybe.error(th.toDisplayStorageException(context)) })
}
