/*
 * Performs profile navigation on the ProfileFragment. Each action goes through runOrEnqueue, which
 * passes the fragment in as it, and then uses the fragment's NavController or Context.
 */
package com.peldavel.ctmood.presentation.main.profile

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.peldavel.ctmood.R
import com.peldavel.ctmood.presentation.util.navigateDefault
import com.peldavel.infrastructure.misc.resolution
import javax.inject.Inject

class ProfileNavigatorImp @Inject constructor(

) : ProfileNavigator() {

    override fun onBack() = runOrEnqueue {
        it.findNavController().navigateUp()

    }

    override fun toAuth() = runOrEnqueue {
        // Pops back to and including auth_zone, so Back cannot return into it. Single-top stops a
        // second unauth_zone entry from stacking, and the screens cross-fade.
        it.findNavController().navigateDefault(
            R.id.unauth_zone,
            navOptions = NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .setPopUpTo(R.id.auth_zone, true)
                .setLaunchSingleTop(true)
                .build()
        )

    }

    override fun navigateToResolution(th: Throwable) = runOrEnqueue {
        val intent = th.resolution(it.requireContext())
        // resolution may return null; then no activity starts and the error is left as is.
        if (intent != null) {
            it.requireContext().startActivity(intent)
        }
    }
}
