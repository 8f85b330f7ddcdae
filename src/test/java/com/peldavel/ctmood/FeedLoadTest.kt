/*
 * Checks what the feed shows after sign-in: the first question alone, with no stars and only Skip
 * enabled, and the text for the device's locale. It also shows the empty screen once every
 * question is answered, and an error screen whose Try again button reloads once the server is
 * back.
 */
package com.peldavel.ctmood

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class FeedLoadTest : AppTest() {

    @Test
    fun firstQuestionShowsWithNoStarsAndSendDisabled() {
        signIn()
        // Only one question is on screen at a time.
        assertFalse(QUESTIONS[1] in texts())
        assertEquals(0f, activity.findViewById<RatingBar>(R.id.ratingBar)!!.rating)
        assertFalse(activity.findViewById<View>(R.id.btnSubmit)!!.isEnabled)
        assertTrue(activity.findViewById<View>(R.id.btnSkip)!!.isEnabled)
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun russianDeviceShowsTheRussianText() {
        server.addQuestion("Any news?", null) // no Russian text: the default one stands in
        launch()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_OK, ANN)
        settleOn("Как прошёл ваш день?")
    }

    @Test
    fun userWhoAnsweredAllSeesTheEmptyScreen() {
        signIn()
        skipAll()
        // Relaunching loads the feed anew, and now nothing is left to answer.
        relaunch()
        settleOn(activity.getString(R.string.questions_txt_no_questions))
    }

    @Test
    fun failedLoadShowsTheErrorAndTryAgainLoads() {
        signIn()
        server.stop()
        // With the server stopped, the fresh feed load fails.
        relaunch()
        settleOn(activity.getString(R.string.error_txt_oops))
        assertTrue(activity.getString(R.string.error_unknown_error) in texts())
        server.restart()
        click(R.id.btnTryAgain)
        settleOn(QUESTIONS[0])
    }
}
