package com.peldavel.ctmood.presentation.auth

import androidx.appcompat.app.AppCompatActivity
import com.peldavel.presentation.navigation.Navigator

abstract class AuthNavigator : Navigator<AppCompatActivity>() {

    abstract fun navigateToFeed()

    /**
     * Receives the errors that the auth error state treats as resolvable.
     */
    abstract fun navigateToResolution(th: Throwable)
}
