/*
 * Attaches the stored session's credentials to outgoing requests and keeps that session in step
 * with responses. Both handlers accept every request and response, read the session from
 * SessionRepository by blocking, and act only on an ActiveSession. A request gets the token,
 * client and uid headers; a response either clears the session on an unauthorized code or saves a
 * copy holding the credentials the server sent back.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.UID
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.exception.UNAUTHORIZED_CODES
import com.peldavel.infrastructure.implementation.user.repository.query.AUTHORIZED_HEADER_FIELDS
import com.peldavel.infrastructure.implementation.user.repository.query.CLIENT_FIELD
import com.peldavel.infrastructure.implementation.user.repository.query.TOKEN_FIELD
import com.peldavel.infrastructure.implementation.user.repository.query.UID_FIELD
import com.peldavel.infrastructure.network.misc.RequestChainHandler
import com.peldavel.infrastructure.network.misc.ResponseChainHandler
import javax.inject.Inject
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

internal class AuthInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository
) : ResponseChainHandler, RequestChainHandler {

    override fun canHandle(request: Request): Boolean = true

    override fun canHandle(response: Response): Boolean = true

    override fun chain(builder: Request.Builder): Request.Builder {
        // Any session that is not an ActiveSession leaves the builder as it is, so the request
        // goes out without credential headers.
        return (sessionRepository.session.blockingGet() as? Session.ActiveSession)
            ?.let { session ->
                builder.header(TOKEN_FIELD, session.token.value)
                    .header(CLIENT_FIELD, session.client.value)
                    .header(UID_FIELD, session.uid.value)
            }
            ?: builder
    }

    /**
     * The builder is always returned unchanged; the response built here only feeds updateSession,
     * which runs for its effect on the stored session.
     */
    override fun chain(builder: Response.Builder): Response.Builder {
        return (sessionRepository.session.blockingGet() as? Session.ActiveSession)
            ?.let { session ->
                val response = builder.build()
                updateSession(response, session)
            }
            .let { builder }
    }

    // Drops the session on unauthorized responses, otherwise stores credentials refreshed by the server.
    private fun updateSession(response: Response, current: Session.ActiveSession) {
        val headers = response.headers()
        // The unauthorized check comes first, so such a response clears the session even when it
        // carries new credential headers.
        if (response.code() in UNAUTHORIZED_CODES) {
            sessionRepository.clear().blockingGet()
        } else if (headers.needToUpdate(current)) {
            // The non-null assertions rely on needToUpdate having found every name in
            // AUTHORIZED_HEADER_FIELDS; copy keeps the session's other fields.
            current.copy(
                token = Token(headers[TOKEN_FIELD]!!),
                client = Client(headers[CLIENT_FIELD]!!),
                uid = UID(headers[UID_FIELD]!!),
            ).also { session ->
                sessionRepository.save(session).ignoreElement().blockingAwait()
            }
        }
    }
}

/**
 * True only when every required header is present and uid, client or token differs; all three
 * present with only the token changed gives true, a missing header gives false.
 */
internal fun Headers.needToUpdate(session: Session.ActiveSession): Boolean {
    if (!names().containsAll(AUTHORIZED_HEADER_FIELDS)) return false

    return this[UID_FIELD] != session.uid.value ||
            this[CLIENT_FIELD] != session.client.value ||
            this[TOKEN_FIELD] != session.token.value
}
