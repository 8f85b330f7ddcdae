/*
 * Subclasses supply the call; query adds delivery on the main thread and error conversion.
 */
package com.peldavel.infrastructure.network.misc

import android.content.Context
import com.peldavel.infrastructure.misc.toDisplayException
import com.peldavel.infrastructure.repository.Query
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/**
 * Delivers the result of apiCall on the main thread; errors become display exceptions there.
 */
abstract class ApiSingleQuery<T>(protected val context: Context) : Query<Single<T>> {

    /**
     * The call itself; its raw errors go to query, which converts them.
     */
    protected abstract fun apiCall(): Single<T>

    /**
     * The explicit Function picks between the two onErrorResumeNext overloads; the converted error
     * is emitted after observeOn.
     */
    override fun query(): Single<T> =
        apiCall()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Function<Throwable, Single<T>> { th -> Single.error(th.toDisplayException(context)) })
}
