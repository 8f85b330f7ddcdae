// Stand-in for DBFlow 4's rx2 queriable: runs a select or delete on subscription.
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.language.BaseQueriable;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class RXModelQueriable<T> {
    private final BaseQueriable<T> queriable;

    public RXModelQueriable(BaseQueriable<T> queriable) {
        this.queriable = queriable;
    }

    /**
     * Completes empty when no row matches.
     */
    public Maybe<T> querySingle() {
        return Maybe.fromCallable(queriable::querySingle);
    }

    public Completable execute() {
        return Completable.fromAction(queriable::execute);
    }
}
