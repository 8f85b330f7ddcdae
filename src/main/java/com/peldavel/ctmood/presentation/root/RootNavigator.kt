/*
 * Navigation contract for RootActivity: go to auth, go to main, and go back.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.presentation.navigation.Navigator

abstract class RootNavigator : Navigator<RootActivity>() {

    abstract fun toAuth()

    abstract fun toMain()

    abstract fun onBack()

}
