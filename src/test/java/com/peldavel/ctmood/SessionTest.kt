/*
 * Checks the session headers. After sign-in, later calls carry the user's uid, the same client and
 * the newest access token taken from responses. A 401 from the server signs the user out and
 * stores an inactive session.
 */
package com.peldavel.ctmood

import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Toothpick

class SessionTest : AppTest() {

    private fun stored() = Toothpick.openScope(activity.application)
            .getInstance(SessionRepository::class.java).session.blockingGet()

    @Test
    fun everyCallCarriesTheSessionAndTheLatestToken() {
        signIn()
        val token = (stored() as Session.ActiveSession).token.value
        click(R.id.btnProfile)
        // Login, questions and profile make three requests in all.
        settle { server.requests().size == 3 }

        val (login, questions, profile) = server.requests()
        assertEquals("POST omniauth -> 200", login.toString())
        assertNull(login.accessToken)
        for (call in listOf(questions, profile)) {
            assertEquals(200, call.status)
            assertEquals(ANN_EMAIL, call.uid)
            assertEquals(questions.client, call.client)
        }
        // The questions call used an older token than the stored one, so a later response replaced
        // it, and the profile call used the replacement.
        assertNotEquals(questions.accessToken, token)
        assertEquals(token, profile.accessToken)
    }

    @Test
    fun unauthorisedCallSignsOut() {
        signIn()
        // The server forgets the session, so the next profile call is refused with 401.
        server.endSessions(ANN_EMAIL)
        click(R.id.btnProfile)
        settleOn("Sign in with Office 365")
        assertEquals("GET omniauth/profile -> 401", server.requests().last().toString())
        assertEquals(Session.InactiveSession, stored())
    }
}
