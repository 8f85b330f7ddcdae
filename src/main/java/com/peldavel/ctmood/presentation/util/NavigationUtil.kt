package com.peldavel.ctmood.presentation.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Options that fade destinations in and out, both ways; callers add pop and single-top rules.
 */
fun defaultNavOptionsBuilder(): NavOptions.Builder =
    NavOptions.Builder()
        .setEnterAnim(android.R.anim.fade_in)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out)

/**
 * Navigates with the given options only, so with none there is no animation.
 */
fun NavController.navigateDefault(@IdRes destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    navigate(destinationId, args, navOptions)

/**
 * Navigates with the fading options unless others are given.
 */
fun NavController.navigateDefaultAnimated(
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions = defaultNavOptionsBuilder().build()
) = navigateDefault(destinationId, args, navOptions)
