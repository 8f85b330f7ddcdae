/*
 * Profile error state whose resolve hands the throwable to the navigator, which is allowed only
 * for resolvable errors.
 */
package com.peldavel.ctmood.presentation.main.profile

import com.peldavel.infrastructure.misc.isResolvable

internal class ErrorStateImp(th: Throwable,
                             private val navigator: ProfileNavigator) : State.ErrorState(th) {
    /**
     * This is evaluated once at construction, so isResolvable never changes afterwards.
     */
    private val resolvable = th.isResolvable()
    override val isResolvable: Boolean get() = resolvable

    override fun resolve() {
        require(isResolvable) { "Cannot resolve $th" }

        navigator.navigateToResolution(th)
    }
}
