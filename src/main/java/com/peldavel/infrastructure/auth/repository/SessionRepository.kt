/*
 * Contract for reading, watching, saving and clearing the current Session, with each operation
 * exposed as an RxJava stream.
 */
package com.peldavel.infrastructure.auth.repository

import com.peldavel.infrastructure.auth.Session
import io.reactivex.Observable
import io.reactivex.Single

interface SessionRepository {

    val sessionObservable: Observable<out Session>

    val session: Single<out Session>

    fun save(session: Session): Single<out Session>

    fun clear(): Single<Session.InactiveSession>
}
