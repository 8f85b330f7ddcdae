/*
 * Subclasses supply the call; query adds delivery on the main thread and error conversion.
 */
package com.peldavel.infrastructure.network.misc

import android.content.Context
import com.peldavel.infrastructure.misc.toDisplayException
import com.peldavel.infrastructure.repository.Query
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Completes on the main thread; errors become display exceptions there.
 */
abstract class ApiCompletableQuery(protected val context: Context) : Query<Completable> {

    /**
     * The call itself; errors from it are left as they are, and query converts them.
     */
    protected abstract fun apiCall(): Completable

    /**
     * The error handler follows observeOn, so the conversion itself runs on the main thread.
     */
    override fun query(): Completable =
        apiCall()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { th -> Completable.error(th.toDisplayException(context)) }
}
