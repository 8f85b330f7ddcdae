/*
 * Subclasses supply the call; query adds delivery on the main thread and error conversion.
 */
package com.peldavel.infrastructure.network.misc

import android.content.Context
import com.peldavel.infrastructure.misc.toDisplayException
import com.peldavel.infrastructure.repository.Query
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/**
 * Delivers the result of apiCall on the main thread; errors become display exceptions there.
 */
abstract class ApiMaybeQuery<T>(protected val context: Context) : Query<Maybe<T>> {

    /**
     * The call itself; success, completion and errors are passed on through query.
     */
    protected abstract fun apiCall(): Maybe<T>

    /**
     * The explicit Function picks between the two onErrorResumeNext overloads; an empty result
     * completes without touching it.
     */
    override fun query(): Maybe<T> =
        apiCall()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(Function<Throwable, Maybe<T>> { th -> Maybe.error(th.toDisplayException(context)) })
}
