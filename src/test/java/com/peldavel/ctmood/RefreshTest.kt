/*
 * Before each test a user signs in and skips every question, so nothing is left to answer. Each
 * test then adds a question on the server and triggers one path to reload it: a pull gesture, a
 * RemoteMessage passed to MessagingService, or a new intent carrying the refresh_feed command.
 */
package com.peldavel.ctmood

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.RemoteMessage
import com.peldavel.infrastructure.implementation.feed.messaging.MessagingService
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** Each way of refreshing brings a question added on the server onto the empty or thank-you screen. */
class RefreshTest : AppTest() {

    private val added = "Did you learn something new this week?"

    private fun addQuestion() = server.addQuestion(added, "Узнали ли вы что-то новое на этой неделе?")

    @Before
    fun answerAll() {
        signIn()
        skipAll()
    }

    @Test
    fun pullOnTheEmptyScreen() {
        relaunch()
        settleOn(activity.getString(R.string.questions_txt_no_questions))
        addQuestion()
        val layout = activity.findViewById<ViewGroup>(R.id.view_no_questions)!!
        // The touches stay at a quarter of the width and move straight down from y 10 to 400, then
        // lift there.
        val x = layout.width / 4f
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f,
                MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // The spinner's animation end calls the refresh listener; Robolectric draws no frames to end it.
        val spinner = (0 until layout.childCount).map(layout::getChildAt).single { it.id != R.id.constraint }
        // onAnimationEnd is not public on View, so it is reached by reflection.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        settleOn(added)
    }

    @Test
    fun updatesMessageOnTheThankYouScreen() {
        addQuestion()
        // The service is created directly and handed a RemoteMessage built from "updates", as a
        // push would deliver one.
        Robolectric.buildService(MessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage("updates"))
        settleOn(added)
    }

    @Test
    fun tappedNotificationOnTheThankYouScreen() {
        addQuestion()
        // newIntent delivers the intent to the running activity, as tapping a notification would
        // while the app is open.
        controller.newIntent(Intent(activity, activity.javaClass).putExtra("command", "refresh_feed"))
        settleOn(added)
    }
}
