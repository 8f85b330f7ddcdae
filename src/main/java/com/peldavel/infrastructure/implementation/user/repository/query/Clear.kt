/*
 * Wipes the locally stored user by deleting every row of the UserPo table, with no where clause,
 * through DBFlow's Rx extension.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.infrastructure.db.toDisplayStorageException
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo
import com.peldavel.infrastructure.network.misc.ApiCompletableQuery
import com.raizlabs.android.dbflow.rx2.kotlinextensions.rx
import com.raizlabs.android.dbflow.sql.language.Delete

import io.reactivex.Completable

class Clear(context: Context) : ApiCompletableQuery(context) {
    /**
     * Storage failures are mapped by toDisplayStorageException so callers receive a display-ready
     * error.
     */
    override fun apiCall(): Completable =
        Delete().from(UserPo::class.java).rx().execute()
            .onErrorResumeNext { error ->
                Completable.error(error.toDisplayStorageException(context))
            }
}
