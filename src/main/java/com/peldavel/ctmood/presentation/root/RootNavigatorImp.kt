/*
 * Turns root navigation commands into NavController calls on the R.id.navigation_fragment host.
 * Each call runs inside runOrEnqueue from RootNavigator, which passes the block the activity used
 * to find the controller. toAuth and toMain switch between the unauth and auth zones, and onBack
 * navigates up.
 */
package com.peldavel.ctmood.presentation.root

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.Navigation
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.peldavel.ctmood.R
import com.peldavel.ctmood.presentation.util.navigateDefault
import javax.inject.Inject

class RootNavigatorImp @Inject constructor() : RootNavigator() {

    override fun onAttached(component: RootActivity) {
    }

    override fun toAuth() {
        navigate(R.id.unauth_zone)
    }

    override fun toMain() {
        navigate(R.id.auth_zone)
    }

    override fun onBack() {
        navigateUp()
    }

    /**
     * Popping up to the destination inclusively removes any earlier copy from the back stack
     * before it is added again. Single-top stops a second copy from stacking on top.
     */
    private fun navigate(@IdRes destination: Int, args: Bundle? = null) {
        runOrEnqueue {
            val navController = it.findNavController(R.id.navigation_fragment)
            navController.navigateDefault(
                destination,
                args,
                NavOptions.Builder()
                    .setPopUpTo(destination, true)
                    .setLaunchSingleTop(true)
                    .build()
            )
        }
    }

    private fun navigateUp() {
        runOrEnqueue {
            val navController = Navigation.findNavController(it, R.id.navigation_fragment)
            navController.navigateUp()
        }
    }


}
