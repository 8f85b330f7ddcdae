/*
 * Models sign-in state as either the single inactive session or an active one that carries the
 * token, client, UID, provider and system user id. Callers can read isActive instead of checking
 * types.
 */
package com.peldavel.infrastructure.auth

import com.peldavel.core.user.model.vo.UserId
import com.peldavel.core.user.service.Token

sealed class Session {

    abstract val isActive: Boolean

    object InactiveSession : Session() {
        override val isActive: Boolean = false
    }

    data class ActiveSession(
            val token: Token,
            val client: Client,
            val uid: UID,
            val provider: AuthProvider,
            val systemId: UserId
    ) : Session() {
        override val isActive: Boolean = true
    }

}
