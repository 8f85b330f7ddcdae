/*
 * Stores an active session as a DBFlow row and converts between that row and
 * Session.ActiveSession. The secondary constructor copies a session's fields in and writes
 * systemId.id into both id and userId. toSession rebuilds the session from the row and takes
 * systemId from id. The no-arg constructor leaves the lateinit columns unset, so they must be
 * filled, by that constructor or by loading a row, before toSession or toString reads them.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.core.user.model.vo.UserId
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.UID
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel
import com.raizlabs.android.dbflow.structure.cache.SparseArrayBasedCache

internal class SessionPo() : BaseRXModel() {

    @PrimaryKey
    var id: Int = INT_STUB_VAL

    @Column
    lateinit var token: Token

    @Column
    lateinit var client: Client

    @Column
    lateinit var uid: UID

    @Column
    lateinit var authProvider: AuthProvider

    @Column
    var userId: Int? = INT_STUB_VAL

    /**
     * Builds systemId from id and ignores userId; the two match only for rows created through the
     * secondary constructor.
     */
    fun toSession(): Session.ActiveSession =
        Session.ActiveSession(
            token = token,
            client = client,
            uid = uid,
            provider = authProvider,
            systemId = UserId(id)
        )

    override fun toString(): String =
        "${SessionPo::class.java.simpleName}(id=$id, token=$token, client=$client, uid=$uid, " +
            "authProvider=$authProvider, userId=$userId)"

    companion object {
        private const val INT_STUB_VAL = -1

        @JvmField
        val CACHE = SparseArrayBasedCache<SessionPo>()
    }

    constructor(session: Session.ActiveSession) : this() {
        id = session.systemId.id
        token = session.token
        client = session.client
        uid = session.uid
        authProvider = session.provider
        userId = session.systemId.id
    }
}
