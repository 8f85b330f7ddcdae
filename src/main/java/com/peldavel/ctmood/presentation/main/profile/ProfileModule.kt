/*
 * Binds the profile model and navigator to their implementations, one instance each within the
 * Toothpick scope.
 */
package com.peldavel.ctmood.presentation.main.profile

import toothpick.config.Module

class ProfileModule : Module() {

    init {
        bind(ProfileModel::class.java).to(ProfileModelImp::class.java).singletonInScope()

        bind(ProfileNavigator::class.java).to(ProfileNavigatorImp::class.java).singletonInScope()

    }

}
