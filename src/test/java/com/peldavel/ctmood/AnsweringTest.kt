/*
 * These tests drive the question screen under Robolectric. They tap the stars and check the face
 * animation, the background colour and the reactions the test server records. They also check that
 * a failed or refused submit shows the error dialog and keeps the question and rating.
 */
package com.peldavel.ctmood

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AnsweringTest : AppTest() {

    /**
     * These getters look the views up again on each access, so they read the current state.
     */
    private val bar get() = activity.findViewById<RatingBar>(R.id.ratingBar)!!
    private val emoji get() = activity.findViewById<LottieAnimationView>(R.id.lottie_view_emoji)!!.progress
    private val background get() = (activity.findViewById<View>(R.id.view_questions)!!.background as ColorDrawable).color

    /** Taps the rating bar on the given star, as a finger would. */
    private fun rate(stars: Int) {
        // The x of the middle of the chosen star. With a width of 500, no padding and 5 stars, 4
        // stars gives 500 × 3.5 / 5 = 350.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.5f) / bar.numStars
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down then an up at half the height, so the bar sees a tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        // Long enough for the face and colour animations, however slow the machine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun starsChangeTheFaceAndTheColour() {
        signIn()
        listOf(R.color.one, R.color.two, R.color.three, R.color.four, R.color.five).forEachIndexed { i, colour ->
            rate(i + 1)
            assertEquals(i + 1f, bar.rating)
            // The face moves in quarters: 1 star gives progress 0, 3 stars 0.5 and 5 stars 1.
            assertEquals(i / 4f, emoji, 0.02f)
            assertEquals(activity.getColor(colour), background)
        }
        assertTrue(activity.findViewById<View>(R.id.btnSubmit)!!.isEnabled)
    }

    @Test
    fun submitAndSkipPostTheReactionsUntilTheThankYou() {
        signIn()
        rate(4)
        click(R.id.btnSubmit)
        settleOn(QUESTIONS[1])
        // The next question starts with an empty bar.
        assertEquals(0f, bar.rating)
        click(R.id.btnSkip)
        settleOn(QUESTIONS[2])
        rate(1)
        click(R.id.btnSubmit)
        settleOn(activity.getString(R.string.questions_txt_thank_for_response))
        // Four stars are posted as satisfied, the skip as skip and one star as very_dissatisfied,
        // each under its question's number.
        assertEquals(listOf("1:satisfied", "2:skip", "3:very_dissatisfied"), server.reactions(ANN_EMAIL))
    }

    @Test
    fun failedSubmitShowsTheErrorAndKeepsTheAnswerToSendAgain() {
        signIn()
        rate(2)
        // With the server down, the submit fails without reaching it.
        server.stop()
        click(R.id.btnSubmit)
        settle { dialog()?.isShowing == true }
        assertTrue(activity.getString(R.string.error_txt_oops) in texts())
        assertTrue(QUESTIONS[0] in texts())
        // Two stars still show: face progress 1/4 and colour two.
        assertEquals(2f, bar.rating)
        assertEquals(0.25f, emoji, 0.02f)
        assertEquals(activity.getColor(R.color.two), background)
        server.restart()
        // The dialog is dismissed before submitting again.
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(R.id.btnSubmit)
        settleOn(QUESTIONS[1])
        // Only one reaction is recorded, because the failed attempt posted nothing.
        assertEquals(listOf("1:dissatisfied"), server.reactions(ANN_EMAIL))
    }

    @Test
    fun submitTheServerRefusesShowsTheErrorAndStays() {
        signIn()
        rate(3)
        // Without question 1, the server refuses the reaction for it.
        server.removeQuestion(1)
        click(R.id.btnSubmit)
        settle { dialog()?.isShowing == true }
        assertTrue(activity.getString(R.string.error_txt_oops) in texts())
        // The screen stays on the first question after the refusal.
        assertTrue(QUESTIONS[0] in texts())
    }
}
