/*
 * Looks up the NavController hosted in the navigation_fragment view of this activity's layout.
 */
package com.peldavel.ctmood.presentation.root

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.peldavel.ctmood.R

val Activity.navController: NavController
    get() = findNavController(R.id.navigation_fragment)
