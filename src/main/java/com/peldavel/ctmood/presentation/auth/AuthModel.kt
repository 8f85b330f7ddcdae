/*
 * Declares the auth screen's contract: a stream of states and a visitor-style Renderer. Each State
 * subtype's render calls the Renderer overload for its own type, so a view overrides only the
 * overloads it needs and the rest do nothing. Preview and Error also carry the actions the view
 * wires to its button.
 */
package com.peldavel.ctmood.presentation.auth

import com.peldavel.presentation.model.ViewModel
import io.reactivex.Observable

abstract class AuthModel : ViewModel() {

    /**
     * The out projection lets an implementation expose a stream typed to any State subtype.
     */
    abstract val stateObservable: Observable<out State>

    interface Renderer {
        fun render(state: State.Progress) = Unit

        fun render(state: State.Preview) = Unit

        fun render(state: State.Error) = Unit
    }

    sealed class State {
        abstract fun render(renderer: Renderer)

        abstract class Progress : State() {
            override fun render(renderer: Renderer) = renderer.render(this)
        }

        abstract class Preview : State() {
            override fun render(renderer: Renderer) = renderer.render(this)
            abstract fun onAuth()
        }

        abstract class Error : State() {
            override fun render(renderer: Renderer) = renderer.render(this)
            abstract val th: Throwable
            abstract val isResolvable: Boolean
            abstract fun onRetry()
            abstract fun resolve()
        }
    }

}
