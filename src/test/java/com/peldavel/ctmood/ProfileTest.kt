/*
 * Checks the profile screen and sign-out. The profile first shows the user stored at sign-in and
 * then the one the server returns, and the toolbar's navigation button goes back to the feed.
 * Signing out deletes the server session and stores an inactive session. Once the app is reopened,
 * it also leaves no extra lifecycle observers behind.
 */
package com.peldavel.ctmood

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleRegistry
import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.auth.repository.SessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import toothpick.Toothpick

class ProfileTest : AppTest() {

    @Test
    fun profileShowsTheStoredThenTheServersUserAndBackReturnsToTheFeed() {
        signIn()
        server.updateUser(ANN_EMAIL, "Ann", "Smith", "Platform", "Team lead")
        // The stand-in answers under its own lock: holding it keeps the refresh waiting.
        synchronized(server) {
            click(R.id.btnProfile)
            // While the lock is held, the profile request cannot complete, so the name stored at
            // sign-in is what shows.
            settleOn("Ann Lee")
            assertTrue(texts().containsAll(listOf("Profile", ANN_EMAIL, "Android developer", "Mobile")))
        }
        // After the lock is released, the profile request completes and the updated name replaces
        // the stored one.
        settleOn("Ann Smith")
        assertTrue(texts().containsAll(listOf(ANN_EMAIL, "Team lead", "Platform")))
        assertEquals("GET omniauth/profile -> 200", server.requests().last().toString())

        // The navigation arrow has no id of its own, so it is found as the toolbar's first
        // ImageButton child.
        val toolbar = activity.findViewById<Toolbar>(R.id.layoutToolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        settleOn(QUESTIONS[0])
    }

    @Test
    fun signOutEndsTheSessionEverywhere() {
        signIn()
        click(R.id.btnProfile)
        click(R.id.btnSignOut)
        settleOn("Sign in with Office 365")
        // Counted now so that the count after reopening can be compared with it.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        assertFalse(server.hasSession(ANN_EMAIL))
        assertEquals("DELETE omniauth/1 -> 200", server.requests().last().toString())
        val sessions = Toothpick.openScope(activity.application).getInstance(SessionRepository::class.java)
        assertEquals(Session.InactiveSession, sessions.session.blockingGet())

        // Destroying the activity without finish() and launching again starts a new activity,
        // which must read the inactive session and show only sign-in.
        controller.pause().stop().destroy()
        launch()
        settle()
        assertEquals(listOf("Sign in with Office 365"), texts())
        // The screens left behind by sign-out no longer follow the activity's lifecycle.
        assertEquals((activity.lifecycle as LifecycleRegistry).observerCount, observers)
    }
}
