/*
 * Profile screen states as a sealed hierarchy. Each state's visit calls the Renderer overload for
 * its own type, so a caller handles a state without type checks.
 */
package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.core.user.service.UserModel

sealed class State {

    abstract fun visit(renderer: Renderer)

    data class LoggedInState(val user: UserModel) : State() {
        override fun visit(renderer: Renderer) = renderer.render(this)
    }

    /**
     * Subclasses decide whether the error can be resolved and how; the model supplies
     * ErrorStateImp with the navigator for that.
     */
    abstract class ErrorState(val th: Throwable) : State() {
        override fun visit(renderer: Renderer) = renderer.render(this)

        abstract val isResolvable: Boolean
        abstract fun resolve()
    }

    object Progress : State() {
        override fun visit(renderer: Renderer) = renderer.render(this)
    }

    object LoggedOutState : State() {
        override fun visit(renderer: Renderer) = renderer.render(this)
    }
}
