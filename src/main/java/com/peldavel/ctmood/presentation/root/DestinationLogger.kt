/*
 * Logs every navigation destination change: the controller, the destination's resource name read
 * from the activity's resources, and any arguments.
 */
package com.peldavel.ctmood.presentation.root

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.peldavel.infrastructure.logger.d

class DestinationLogger(private val component: RootActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // getResourceName throws Resources.NotFoundException if the destination id is not a
        // resource id.
        d("controller=$controller, destination=${component.resources.getResourceName(destination.id)}, arguments=$arguments")
    }
}
