/*
 * Checks how the app surfaces failures. A sign-in made while the backend is down ends in an error
 * dialog, and its Resolve button opens the wireless settings. A session ended on the server makes
 * UserService.refresh fail with an error that resolves to relaunching RootActivity with a cleared
 * task.
 */
package com.peldavel.ctmood

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import com.peldavel.core.user.service.UserService
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.infrastructure.misc.isResolvable
import com.peldavel.infrastructure.misc.resolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

class ErrorTest : AppTest() {

    @Test
    fun noConnectionOffersTheWirelessSettings() {
        launch()
        // Stopping the server after launch still lets the sign-in screen show, but the login call
        // that follows fails.
        server.stop()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_OK, ANN)
        settle { dialog()?.isShowing == true }
        assertTrue(texts().toString(), texts().containsAll(listOf("Oops!", "An unknown error occurred.", "OK", "Resolve")))
        // The negative button is the one labelled Resolve, and clicking it starts the error's
        // resolution intent.
        dialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    /** A 401 signs out at once (SessionTest), so no screen stays to show it: ask the service. */
    @Test
    fun authErrorResolvesToARelaunch() {
        signIn()
        server.endSessions(ANN_EMAIL)
        // test() subscribes at once, and settle keeps the main looper running until the refresh
        // has ended.
        val refresh = Toothpick.openScope(activity.application).getInstance(UserService::class.java).refresh().test()
        settle { refresh.isTerminated }
        val error = refresh.errors().single()
        assertTrue(error.isResolvable())
        val relaunch = error.resolution(activity)!!
        assertEquals(RootActivity::class.java.name, relaunch.component?.className)
        // Masking with the flag checks only CLEAR_TASK, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
