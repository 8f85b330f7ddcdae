/*
 * Supplies an Activity via a weak reference; get returns null after the Activity is garbage
 * collected.
 */
package com.peldavel.ctmood.presentation.root

import android.app.Activity
import java.lang.ref.WeakReference
import javax.inject.Provider

internal class ActivityProvider(activity: Activity) : Provider<Activity> {

    private val activityRef = WeakReference(activity)

    override fun get(): Activity? = activityRef.get()

}
