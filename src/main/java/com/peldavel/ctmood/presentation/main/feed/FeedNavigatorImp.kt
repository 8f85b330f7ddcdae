/*
 * Handles navigation from the feed screen. Each method passes a lambda to the inherited
 * runOrEnqueue, which supplies the AppCompatActivity whose nav controller or startActivity does
 * the work.
 */
package com.peldavel.ctmood.presentation.main.feed

import androidx.appcompat.app.AppCompatActivity
import com.peldavel.ctmood.R
import com.peldavel.ctmood.presentation.root.navController
import com.peldavel.ctmood.presentation.util.defaultNavOptionsBuilder
import com.peldavel.ctmood.presentation.util.navigateDefaultAnimated
import com.peldavel.infrastructure.misc.resolution
import javax.inject.Inject

class FeedNavigatorImp @Inject constructor() : FeedNavigator() {

    override fun toFeed() {
        // Popping up to fragment_feed inclusively and launching single-top leaves one feed entry
        // on the back stack rather than stacking copies.
        runOrEnqueue { activity: AppCompatActivity ->
            activity.navController.navigateDefaultAnimated(
                destinationId = R.id.fragment_feed,
                navOptions = defaultNavOptionsBuilder()
                    .setPopUpTo(R.id.fragment_feed, true)
                    .setLaunchSingleTop(true)
                    .build()
            )
        }
    }

    override fun toProfile() {
        runOrEnqueue { activity: AppCompatActivity ->
            activity.navController.navigateDefaultAnimated(destinationId = R.id.fragment_profile)
        }
    }

    override fun navigateToResolution(th: Throwable) {
        runOrEnqueue { activity: AppCompatActivity ->
            th.resolution(activity)?.let { intent -> activity.startActivity(intent) }
        }
    }
}
