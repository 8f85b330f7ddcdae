/*
 * Declares the profile screen's navigation actions, carried out on a ProfileFragment host through
 * ArchNavigator.
 */
package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.presentation.navigation.ArchNavigator

abstract class ProfileNavigator : ArchNavigator<ProfileFragment>() {
    abstract fun toAuth()
    abstract fun onBack()
    abstract fun navigateToResolution(th: Throwable)
}
