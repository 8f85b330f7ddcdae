/*
 * Visitor over State; each overload does nothing by default, so implementers override only the
 * states they handle.
 */
package com.peldavel.ctmood.presentation.main.profile

interface Renderer {
    fun render(state: State.Progress) {}
    fun render(state: State.LoggedOutState) {}
    fun render(state: State.LoggedInState) {}
    fun render(state: State.ErrorState) {}
}
