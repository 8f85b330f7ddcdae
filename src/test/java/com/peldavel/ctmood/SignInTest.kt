/*
 * Checks the sign-in screen. It shows when no user is stored, and a successful sign-in creates a
 * server session that survives a restart. A refused token shows the server's message in a dialog,
 * and cancelling leaves the screen as it was and sends nothing.
 */
package com.peldavel.ctmood

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {

    @Test
    fun noStoredUserShowsSignIn() {
        launch()
        assertTrue("Sign in with Office 365" in texts())
    }

    @Test
    fun signInStoresTheUserAndShowsTheFeed() {
        signIn()
        assertTrue(server.hasSession(ANN_EMAIL))
        // A new activity created after destroy must read the stored user and go straight to the
        // feed.
        controller.pause().stop().destroy()
        launch()
        settleOn(QUESTIONS[0])
    }

    @Test
    fun refusedTokenShowsTheServersMessage() {
        launch()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_OK, "unknown-token")
        settle { dialog()?.isShowing == true }
        assertTrue(texts().toString(), "Invalid sign-in token" in texts())
    }

    @Test
    fun cancelledSignInStaysOnSignIn() {
        launch()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_CANCELED)
        settle()
        assertEquals(listOf("Sign in with Office 365"), texts())
        // A cancelled sign-in makes no login request.
        assertTrue(server.requests().isEmpty())
    }
}
