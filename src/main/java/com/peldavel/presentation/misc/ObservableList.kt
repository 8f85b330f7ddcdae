/*
 * A read-only list that also publishes its changes as ListChangeEvent values.
 */
package com.peldavel.presentation.misc

import io.reactivex.Observable

interface ObservableList<E : Any> : List<E> {
    val changesObservable: Observable<ListChangeEvent<E>>
}
