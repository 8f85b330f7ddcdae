package com.peldavel.ctmood

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.microsoft.identity.client.PublicClientApplication
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.infrastructure.implementation.feed.di.FeedMessagingScope
import com.peldavel.presentation.transport.IntentResult
import com.peldavel.presentation.transport.PendingResult
import com.peldavel.presentation.transport.PermissionResult
import com.raizlabs.android.dbflow.runtime.DirectModelNotifier
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import toothpick.Toothpick
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the whole app (AndroidApp, RootActivity, its scopes, network and database) against the
 * stand-in backend, which starts afresh on the same free port for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: BackendServer
    lateinit var controller: ActivityController<RootActivity>
    val activity: RootActivity get() = controller.get()

    @Before
    fun startServer() {
        server = BackendServer.start(port, DATA)
    }

    /**
     * Forgets what a process would lose when it ends: the subscribers of the relays that the object
     * modules hold (else an old app's feed service also refreshes on a push), Toothpick's scopes,
     * WorkManager and DBFlow's table listeners.
     */
    @After
    fun stopServer() {
        server.stop()
        val appScope = Toothpick.openScope(RuntimeEnvironment.getApplication())
        val subscribers = PublishRelay::class.java.getDeclaredField("subscribers").apply { isAccessible = true }
        listOf(FeedMessagingScope::class, PendingResult::class, PermissionResult::class, IntentResult::class).forEach {
            @Suppress("UNCHECKED_CAST")
            (subscribers.get(appScope.getInstance(Relay::class.java, it.java.name)) as AtomicReference<Array<Disposable>>)
                    .get().forEach(Disposable::dispose)
        }
        Toothpick.reset()
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        (DirectModelNotifier::class.java.getDeclaredField("listeners").apply { isAccessible = true }
                .get(DirectModelNotifier.get()) as MutableMap<*, *>).clear()
    }

    fun launch(): RootActivity {
        controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        settle()
        return activity
    }

    /** Runs the main looper, letting its clock pass, until [done] holds (or for a short while). */
    fun settle(done: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (done == null) 600 else 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done?.invoke() == true) return
            Thread.sleep(10)
        }
        assertTrue("the screen never settled: ${texts()}", done == null)
    }

    fun settleOn(text: String) = settle { text in texts() }

    /** The texts that show on the screen, in the activity or in the dialog on top of it. */
    fun texts(): List<String> = shown(activity.window.decorView) +
            (dialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::shown) ?: emptyList())

    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    fun click(id: Int) {
        val view = activity.findViewById<View>(id)!!
        assertTrue("${activity.resources.getResourceEntryName(id)} is not shown", view.isShown)
        view.performClick()
        settle()
    }

    /** Answers the sign-in stand-in's request, as the sign-in page would. */
    fun finishSignIn(resultCode: Int, token: String? = null) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertTrue(request.intent.action == PublicClientApplication.ACTION_SIGN_IN)
        shadowOf(activity).receiveResult(request.intent, resultCode,
                Intent().putExtra(PublicClientApplication.EXTRA_ACCESS_TOKEN, token))
    }

    /** Launches the app and signs in through its sign-in screen, ending on the first question. */
    fun signIn(token: String = ANN) {
        launch()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_OK, token)
        settleOn(QUESTIONS[0])
    }

    /** Closes the app's activity and starts it again, as leaving and reopening the app would. */
    fun relaunch() {
        activity.finish()
        controller.pause().stop().destroy()
        launch()
    }

    /** Skips every question left, ending on the thank-you screen. */
    fun skipAll() {
        for (question in QUESTIONS) {
            settleOn(question)
            click(R.id.btnSkip)
        }
        settleOn(activity.getString(R.string.questions_txt_thank_for_response))
    }

    companion object {
        const val ANN = "ann-office365-token"
        const val ANN_EMAIL = "ann.lee@example.com"
        val QUESTIONS = listOf("How was your day?", "How happy are you with your team?",
                "How was this week's workload?")
        val DATA = File("stubs/backend-data.json")
        var port = 0

        /** Picks the port before the first app starts: the base-URL setting is read once. */
        @JvmStatic
        @BeforeClass
        fun pickPort() {
            if (port == 0) {
                port = BackendServer.start(0, DATA).also { it.stop() }.port()
                System.setProperty("ctmood.api.url", "http://127.0.0.1:$port/api/v1/")
            }
        }
    }
}
