/*
 * Checks the background profile sync. Stopping the activity while a session is active enqueues the
 * unique UserWorker work, and resuming cancels it; stopping one of two activities enqueues
 * nothing. runWorker builds the worker through WorkManager's default factory and runs doWork on
 * its own thread while settle drives the main looper. Tests then check what the worker stored and
 * which Result it returned for success, a network failure and a 401.
 */
package com.peldavel.ctmood

import android.app.Activity
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.infrastructure.implementation.user.sync.UserWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import standin.backend.BackendServer
import java.util.UUID
import java.util.concurrent.Executors

class SyncTest : AppTest() {

    /**
     * get() blocks until the work infos of the unique work named UserWorker.TAG are ready.
     */
    private fun syncStates() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(UserWorker.TAG)
            .get().map(WorkInfo::getState)

    /** Runs the profile sync worker as WorkManager would: built by name, off the main thread. */
    private fun runWorker(): Result {
        val executor = Executors.newSingleThreadExecutor()
        // The parameters carry empty input and a fresh id, and the progress and foreground
        // updaters throw if the worker ever calls them.
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") })
        val worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(activity, UserWorker::class.java.name, parameters) as Worker
        val result = executor.submit(worker::doWork)
        // settle keeps the main looper running until the future completes, after which the
        // single-thread executor is shut down.
        settle { result.isDone }
        executor.shutdown()
        return result.get()
    }

    @Test
    fun backgroundWithASessionSchedulesTheProfileSyncAndForegroundCancelsIt() {
        launch()
        // With no session yet, going to the background schedules nothing.
        controller.pause().stop()
        settle()
        assertEquals(emptyList<WorkInfo.State>(), syncStates())
        controller.restart().resume()
        click(R.id.btnSignIn)
        finishSignIn(Activity.RESULT_OK, ANN)
        settleOn(QUESTIONS[0])
        controller.pause().stop()
        settle()
        // Once signed in, going to the background enqueues exactly one sync.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), syncStates())
        controller.restart().resume()
        settle()
        // Coming back to the foreground cancels the work rather than removing it, so it still
        // appears with the CANCELLED state.
        assertEquals(listOf(WorkInfo.State.CANCELLED), syncStates())
    }

    @Test
    fun aSecondInstanceOfTheActivityKeepsTheAppInTheForeground() {
        signIn()
        // The second activity stays resumed, so stopping the first leaves the app in the
        // foreground.
        Robolectric.buildActivity(RootActivity::class.java).setup()
        controller.pause().stop()
        settle()
        assertEquals(emptyList<WorkInfo.State>(), syncStates())
    }

    @Test
    fun workerStoresTheServersUser() {
        signIn()
        server.updateUser(ANN_EMAIL, "Ann", "Smith", "Platform", "Team lead")
        assertEquals(Result.success(), runWorker())
        // With the server stopped, the updated profile can only come from what the worker stored.
        server.stop()
        click(R.id.btnProfile)
        settleOn("Ann Smith")
        assertTrue("Platform" in texts())
    }

    @Test
    fun workerRetriesANetworkErrorAndGivesUpOnAnAuthError() {
        signIn()
        server.stop()
        assertEquals(Result.retry(), runWorker())
        // The server restarts on the same port, because the app's base URL was set once before the
        // first app started.
        server = BackendServer.start(port, DATA) // a fresh server knows no session: 401
        // The refused call fails the work and signs the user out.
        assertEquals(Result.failure(), runWorker())
        settleOn("Sign in with Office 365")
    }
}
