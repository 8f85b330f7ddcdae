/*
 * Keeps the current session in a DBFlow table and broadcasts changes through a relay behind
 * sessionObservable. Each successful save or clear pushes its resulting Session into the relay,
 * and a delete on the UserPo table pushes an inactive one. Reading session queries the table
 * directly and does not depend on the relay.
 */
package com.peldavel.infrastructure.auth.repository.local

import android.content.Context
import com.peldavel.R
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.db.Database
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo
import com.peldavel.infrastructure.logger.d
import com.peldavel.infrastructure.repository.StorageException
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.rx2.kotlinextensions.rx
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DbSessionRepositoryImp @Inject constructor(
        private val context: Context
) : SessionRepository {

    /**
     * PublishRelay holds no last value, so late subscribers see only changes made after they
     * subscribe.
     */
    private val sessionRelay: Relay<Session> = PublishRelay.create<Session>()

    /**
     * Consecutive equal sessions are dropped, so repeated clears emit only once; delivery happens
     * on the Android main thread.
     */
    override val sessionObservable: Observable<out Session> = sessionRelay
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

    init {
        // Listening to UserPo table changes lets a deletion of user data end the session for
        // observers, even though no session row is deleted here.
        DirectModelNotifier.get().registerForModelChanges(UserPo::class.java, object : DirectModelNotifier.ModelChangedListener<UserPo> {

            override fun onModelChanged(model: UserPo, action: BaseModel.Action) {
                d("onModelChanged model=$model, action=$action")
            }

            override fun onTableChanged(tableChanged: Class<*>?, action: BaseModel.Action) {
                d("onTableChanged table=$tableChanged, action=$action")
                if (tableChanged == UserPo::class.java) {
                    if (action == BaseModel.Action.DELETE) {
                        sessionRelay.accept(Session.InactiveSession)
                    }
                }
            }
        })
    }

    /**
     * Reads the first SessionPo row on the io scheduler; an empty table yields InactiveSession, so
     * the Single has a value unless the query fails.
     */
    override val session: Single<out Session>
        get() = SQLite.select()
                .from(SessionPo::class.java)
                .rx()
                .querySingle()
                .map<Session> {
                    it.toSession()
                }
                .cast(Session::class.java)
                .switchIfEmpty(Maybe.just(Session.InactiveSession))
                .toSingle()
                .subscribeOn(Schedulers.io())

    /**
     * The relay emits only after the write succeeds. Saving an InactiveSession goes through clear,
     * which already emits, so the relay gets it twice and distinctUntilChanged hides the repeat.
     */
    override fun save(session: Session): Single<out Session> {
        return doSave(session)
                .doAfterSuccess { sessionRelay.accept(it) }
    }

    override fun clear(): Single<Session.InactiveSession> {
        // Because of defer, the delete runs on each subscription rather than when clear is called;
        // failures are rethrown as StorageException with the localized storage error message.
        return Completable
                .defer { Delete().from(SessionPo::class.java).rx().execute() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext {
                    val string = context.getString(R.string.error_storage)
                    Completable.error(StorageException(string, it))
                }
                .andThen(Single.just(Session.InactiveSession))
                .doAfterSuccess { sessionRelay.accept(it) }
    }

    private fun doSave(session: Session): Single<out Session> {
        // Any session other than ActiveSession is treated as logging out and clears the table.
        return when (session) {
            is Session.ActiveSession -> update(session)
            else -> clear()
        }
    }

    // Replaces every stored session by the given one inside a single transaction
    private fun update(session: Session.ActiveSession): Single<Session.ActiveSession> {
        val deleteOthers: (Session.ActiveSession) -> Unit = { session ->
            Delete().from(SessionPo::class.java)
                    .where(SessionPo_Table.id.notEq(session.systemId.id))
                    .execute()
        }
        val insert: (Session.ActiveSession) -> Unit = { session ->
            FlowManager.getModelAdapter(SessionPo::class.java)
                    .insert(SessionPo(session))
        }
        // The transaction runs asynchronously in DBFlow; its success and error callbacks complete
        // the Single, and errors are wrapped in StorageException as in clear.
        return Single.defer {
            Single.create<Session.ActiveSession> { emitter ->
                FlowManager.getDatabase(Database::class.java)
                        .beginTransactionAsync {
                            deleteOthers(session)
                            insert(session)
                        }
                        .success { emitter.onSuccess(session) }
                        .error { _, error ->
                            val string = context.getString(R.string.error_storage)
                            emitter.onError(StorageException(string, error))
                        }
                        .execute()
            }
        }
                .observeOn(Schedulers.io())
    }
}
