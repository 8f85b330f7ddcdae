/*
 * Performs the two navigations the auth screens ask for, each as a block handed to runOrEnqueue
 * with an activity: opening the screen that resolves an error, or moving on to the auth zone
 * destination.
 */
package com.peldavel.ctmood.presentation.auth

import androidx.navigation.NavOptions
import com.peldavel.ctmood.R
import com.peldavel.ctmood.presentation.root.navController
import com.peldavel.infrastructure.misc.resolution
import javax.inject.Inject

class AuthNavigatorImp @Inject constructor() : AuthNavigator() {

    override fun navigateToResolution(th: Throwable) {
        runOrEnqueue { activity ->
            th.resolution(activity)?.let { activity.startActivity(it) }
        }
    }

    override fun navigateToFeed() {
        runOrEnqueue { activity ->
            activity.navController.navigate(R.id.auth_zone, null, NavOptions.Builder()
                .setPopUpTo(R.id.fragment_auth, true)
                .setLaunchSingleTop(true)
                .build())
        }
    }
}
