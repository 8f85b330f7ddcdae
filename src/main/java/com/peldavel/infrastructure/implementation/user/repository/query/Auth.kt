/*
 * Logs a user in with token credentials and stores the outcome locally. A response with a body is
 * turned into a User, then the user row is saved, then a session built from the response headers,
 * and the user is emitted. A response without a body fails with the server's first error message
 * or a generic internal-error message, and save failures become a StorageException.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.R
import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.service.Token
import com.peldavel.core.user.service.TokenCredentials
import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.UID
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.exception.AppException
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo
import com.peldavel.infrastructure.implementation.user.repository.remote.LoginRequest
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import com.peldavel.infrastructure.implementation.user.repository.remote.UserProfileResp
import com.peldavel.infrastructure.misc.toDisplayException
import com.peldavel.infrastructure.network.exception.ServerException
import com.peldavel.infrastructure.network.misc.ApiSingleQuery
import com.peldavel.infrastructure.network.misc.deserializeError
import com.peldavel.infrastructure.repository.StorageException

import io.reactivex.Single

import retrofit2.Response

class Auth(
    credentials: TokenCredentials,
    private val api: UserApi,
    private val sessionRepository: SessionRepository,
    context: Context
) : ApiSingleQuery<User>(context) {

    private val request: LoginRequest = LoginRequest.newInstance(
        credentials.provider,
        credentials.token
    )

    /**
     * Only failures of the login call pass through toDisplayException, since that handler sits
     * upstream of flatMap; errors raised inside flatMap are not converted by it.
     */
    override fun apiCall(): Single<User> =
        api.login(request)
            .onErrorResumeNext { error ->
                Single.error(error.toDisplayException(context))
            }
            .flatMap { response ->
                val dataResponse = response.body()
                // TODO: possible NPE if invalid JSON response and key like 'data' isn't found
                if (dataResponse != null) {
                    // newSession runs before anything is saved, so missing auth headers make the
                    // Single fail with IllegalArgumentException and nothing is written.
                    handleSuccessfulResponse(dataResponse.data.toEntity(), response.newSession(dataResponse.data))
                } else {
                    response.handleError()
                }
            }

    /**
     * A null error body, a null deserialization result or an empty message list all fall through
     * to the generic internal-error AppException.
     */
    private fun Response<*>.handleError(): Single<User> {

        errorBody()?.let { errorBody ->
            val message = deserializeError(errorBody)?.errorMessages?.firstOrNull()
            if (message != null) {
                return Single.error(ServerException(message))
            }
        }

        return Single.error(AppException(context.getString(R.string.error_internal_error)))
    }

    private fun handleSuccessfulResponse(user: User, session: Session.ActiveSession): Single<User> =
        UserPo(user).save()
            .flatMap {
                // The session is saved only after the user row save succeeds, and the user is
                // re-emitted in place of the session result.
                sessionRepository.save(session).map { user }
            }
            .onErrorResumeNext { error ->
                Single.error(StorageException(context.getString(R.string.error_storage), error))
            }

    /**
     * Token, client and uid come from the response headers; provider and id come from the body.
     */
    private fun Response<*>.newSession(responseBody: UserProfileResp): Session.ActiveSession {
        // All auth header fields must be present
        if (!headers().names().containsAll(AUTHORIZED_HEADER_FIELDS)) {
            throw IllegalArgumentException("Successful auth response doesn't contain required headers, required $AUTHORIZED_HEADER_FIELDS")
        }

        return Session.ActiveSession(
            Token(headers()[TOKEN_FIELD]!!),
            Client(headers()[CLIENT_FIELD]!!),
            UID(headers()[UID_FIELD]!!),
            responseBody.provider,
            responseBody.id
        )
    }
}
