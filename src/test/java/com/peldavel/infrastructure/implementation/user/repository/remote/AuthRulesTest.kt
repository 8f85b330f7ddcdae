/*
 * Tests two rules that need no Android runtime: Headers.needToUpdate against a fixed active
 * session, and Throwable.isAuthException over a range of errors. The headers helper builds uid,
 * client and access-token headers and drops any passed as null, so tests can compare both complete
 * and partial sets.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.UserId
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.UID
import com.peldavel.infrastructure.auth.exception.AuthException
import com.peldavel.infrastructure.exception.isAuthException
import okhttp3.Headers
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * When response headers replace the stored session (needToUpdate), and which errors mean the
 * session is gone (isAuthException).
 */
class AuthRulesTest {

    private val session = Session.ActiveSession(Token("token"), Client("client"), UID("uid"), AuthProvider.OFFICE_365, UserId(1))

    /**
     * The defaults equal the session's values, and passing null leaves that header out altogether.
     */
    private fun headers(uid: String? = "uid", client: String? = "client", token: String? = "token") =
        Headers.of(listOf("uid" to uid, "client" to client, "access-token" to token)
            .mapNotNull { (name, value) -> value?.let { name to it } }.toMap())

    /**
     * A Retrofit HttpException wrapping an error response with the given code and an empty body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(null, "")))

    @Test
    fun headersMatchingTheSessionNeedNoUpdate() {
        assertFalse(headers().needToUpdate(session))
    }

    @Test
    fun anyDifferingValueNeedsAnUpdate() {
        assertTrue(headers(uid = "uid2").needToUpdate(session))
        assertTrue(headers(client = "client2").needToUpdate(session))
        assertTrue(headers(token = "token2").needToUpdate(session))
    }

    @Test
    fun aPartialSetNeverUpdatesEvenWhenItDiffers() {
        // Each case drops one header and changes another: with a header missing there is no
        // update, even though a present value differs.
        assertFalse(headers(uid = null, token = "token2").needToUpdate(session))
        assertFalse(headers(client = null, uid = "uid2").needToUpdate(session))
        assertFalse(headers(token = null, client = "client2").needToUpdate(session))
    }

    @Test
    fun authExceptionsAndRefusedCallsAnywhereInTheCauseChainMeanTheSessionIsGone() {
        // Expected in order: AuthException, directly and wrapped, 401, and a 403 two causes deep
        // count as auth errors; 404, 500 and an unrelated error do not.
        assertEquals(listOf(true, true, true, true, false, false, false),
            listOf(AuthException(), RuntimeException(AuthException()), http(401), IllegalStateException(RuntimeException(http(403))),
                http(404), http(500), RuntimeException("x")).map { it.isAuthException() })
    }
}
