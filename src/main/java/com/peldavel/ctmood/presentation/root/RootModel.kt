/*
 * View model contract for the root screen, with two navigation targets: main content or auth.
 */
package com.peldavel.ctmood.presentation.root

import com.peldavel.presentation.model.ViewModel

abstract class RootModel : ViewModel() {

    sealed class NavigationCommand {
        object MainContent : NavigationCommand()
        object Auth : NavigationCommand()
    }

}
