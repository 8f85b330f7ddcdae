/*
 * Calls the extension functions isResolvable, resolution and toDisplayException on errors built by
 * hand. Network and auth errors stay resolvable when wrapped: network ones map to the wireless
 * settings screen, and auth ones to an intent for RootActivity. toDisplayException maps IO, host,
 * timeout and HTTP failures to their display exceptions with the original as cause, returns
 * display exceptions unchanged, and wraps any other error in AppException.
 */
package com.peldavel.infrastructure.misc

import android.app.Application
import android.provider.Settings
import com.peldavel.R
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.infrastructure.auth.exception.AuthException
import com.peldavel.infrastructure.exception.AppException
import com.peldavel.infrastructure.network.exception.InternetConnectionException
import com.peldavel.infrastructure.network.exception.NetworkException
import com.peldavel.infrastructure.network.exception.ServerException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Which errors the user can resolve and how (ErrorResolver), and how any error becomes one of the
 * display exceptions (toDisplayException). A plain Application hosts them, with the app's
 * manifest and resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionsTest {

    /**
     * A getter, so each use reads the application that Robolectric set up for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(null, "")))

    @Test
    fun resolvableErrorsAreFoundAlongTheCauseChain() {
        // A NetworkException two causes deep is still found.
        assertTrue(RuntimeException(IllegalStateException(NetworkException())).isResolvable())
        assertTrue(AuthException().isResolvable())
        // ServerException is one of the display exceptions, yet it offers no resolution.
        assertFalse(ServerException().isResolvable())
        assertFalse(IllegalStateException().isResolvable())
        assertNull(IllegalStateException().resolution(context))
    }

    @Test
    fun networkErrorsResolveToTheWirelessSettings() {
        listOf(NetworkException(), RuntimeException(InternetConnectionException())).forEach {
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, it.resolution(context)!!.action)
        }
    }

    @Test
    fun authErrorsResolveToLaunchingTheApp() {
        val intent = RuntimeException(AuthException()).resolution(context)!!
        assertEquals(context.packageName, intent.component!!.packageName)
        assertEquals(RootActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun networkFailuresBecomeTheirDisplayExceptions() {
        // Expected mapping by position: IOException becomes NetworkException, unknown host and
        // timeout become InternetConnectionException, 401 and 403 become AuthException, and 500
        // becomes ServerException.
        val causes = listOf(IOException(), UnknownHostException(), SocketTimeoutException(), http(401), http(403), http(500))
        val shown = causes.map { it.toDisplayException(context) }
        assertEquals(listOf(NetworkException::class, InternetConnectionException::class, InternetConnectionException::class,
            AuthException::class, AuthException::class, ServerException::class), shown.map { it::class })
        // Each display exception keeps the failure it came from as its cause.
        causes.zip(shown).forEach { (cause, display) -> assertSame(cause, display.cause) }
        // The 500 case carries the internal-error string as its message.
        assertEquals(context.getString(R.string.error_internal_error), shown.last().message)
    }

    @Test
    fun displayExceptionsStayAndOtherErrorsBecomeAppExceptions() {
        val auth = AuthException()
        // An AuthException is already a display exception, so the same object comes back.
        assertSame(auth, auth.toDisplayException(context))
        val other = IllegalStateException()
        val shown = other.toDisplayException(context)
        assertTrue(shown is AppException)
        assertSame(other, shown.cause)
        // An error of no known kind gets the unknown-error string as its message.
        assertEquals(context.getString(R.string.error_unknown_error), shown.message)
    }
}
