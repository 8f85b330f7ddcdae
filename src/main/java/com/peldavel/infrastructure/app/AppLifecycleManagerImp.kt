/*
 * Tracks whether any activity is in the foreground by registering lifecycle callbacks on the
 * Application during construction. The inner AppLifecycle adds an activity to a set on create and
 * start, and removes it on stop, state save and destroy. After each change it pushes whether the
 * set is non-empty into a relay. The relay starts at true, so the app counts as foreground before
 * any callback arrives.
 */
package com.peldavel.infrastructure.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject

class AppLifecycleManagerImp @Inject constructor(application: Application) : AppLifecycleManager {

    private val appLifecycle: AppLifecycle = AppLifecycle()
    override val appForegroundObservable: Observable<Boolean> = appLifecycle.foregroundObs

    init {
        application.registerActivityLifecycleCallbacks(appLifecycle)
    }

    /**
     * The relay was created with a default and only ever receives non-null Booleans, so its value
     * is present when read here.
     */
    override val isAppForeground: Boolean get() = appLifecycle.isForeground!!

    private class AppLifecycle : Application.ActivityLifecycleCallbacks {

        /**
         * Keyed by instance, so each of several instances of one activity class counts alone.
         */
        private val activities = HashSet<Activity>()
        private val _foregroundObs: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

        /**
         * Subscribers get the latest value at once, and repeated values such as true after true
         * are dropped.
         */
        internal val foregroundObs: Observable<Boolean> = _foregroundObs.distinctUntilChanged()
        internal val isForeground: Boolean?
            get() = _foregroundObs.value

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            updateObservable()
        }

        override fun onActivityStarted(activity: Activity) {
            activities.add(activity)
            updateObservable()
        }

        override fun onActivityStopped(activity: Activity) {
            removeActivity(activity)
        }

        /**
         * Removal runs on save, stop and destroy; removing an absent activity changes nothing, and the
         * repeated value is filtered out by distinctUntilChanged.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            removeActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeActivity(activity)
        }

        /**
         * Pause and resume leave the set alone, so a paused but still started activity keeps the
         * app in the foreground.
         */
        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        private fun updateObservable() {
            // Example: two activities are started, giving true. One stops, leaving size 1, still
            // true. The second stops, leaving the set empty, so the value is false.
            _foregroundObs.accept(!activities.isEmpty())
        }

        private fun removeActivity(activity: Activity) {
            activities.remove(activity)
            updateObservable()
        }

    }

}
