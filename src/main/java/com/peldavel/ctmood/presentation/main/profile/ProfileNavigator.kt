package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.ctmood.presentation.base.navigation.Navigator

abstract class ProfileNavigator : Navigator<ProfileFragment>() {
    abstract fun toAuth()
    abstract fun onBack()
    /**
     * Opens the resolution for th, if it has one.
     */
    abstract fun navigateToResolution(th: Throwable)
}
