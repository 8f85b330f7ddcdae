/*
 * Contract for the feed screen model: it publishes a stream of State values, and each state type
 * carries the data and actions available in that phase, such as retry, skip, submit or refresh.
 * State is sealed, and each rendering subclass's final render calls the Renderer overload for its
 * own type. A view therefore picks its behaviour by implementing only the overloads it needs,
 * since every overload defaults to doing nothing.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.presentation.model.ViewModel

import io.reactivex.Observable

abstract class FeedItemModel : ViewModel() {

  sealed class State {

    abstract fun render(renderer: Renderer)

    abstract class Empty : State() {
      // Final here and in the sibling states, so subclasses cannot change which Renderer overload
      // is chosen.
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }

      abstract fun refresh()
    }

    abstract class SubmittingState : State() {
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }

      abstract val item: FeedModel
      abstract val reaction: Reaction
    }

    /*
    * Current item is preview
    * */
    abstract class PreviewReaction(
            val item: FeedModel,
            val reaction: Reaction? = null
    ) : State() {
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }

      abstract fun updateReaction(reaction: Reaction)
      abstract fun skip()
      abstract fun submit()
      abstract val canSubmit: Boolean
    }

    abstract class PreLoadError(
            val th: Throwable
    ) : State() {
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }

      abstract fun retry()
    }

    abstract class PreLoading : State() {
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }
    }

    abstract class EndOfPollState : State() {
      final override fun render(renderer: Renderer) {
        renderer.render(this)
      }

      abstract fun refresh()
    }

    /**
     * Unlike the other states it does not override render, so each concrete subclass must
     * implement it, even though Renderer has an overload for this type.
     */
    abstract class SubmitErrorState : State() {
      abstract val item: FeedModel
      abstract val reaction: Reaction
      abstract val th: Throwable
      abstract val canSubmit: Boolean

      abstract fun resolveError(): Unit
      abstract val isResolvableError: Boolean
      abstract fun updateReaction(reaction: Reaction)
      abstract fun skip()
      abstract fun retry()
    }
  }

  interface Renderer {
    fun render(state: State.Empty) {}
    fun render(state: State.SubmittingState) {}
    fun render(state: State.PreviewReaction) {}
    fun render(state: State.SubmitErrorState) {}
    fun render(state: State.PreLoadError) {}
    fun render(state: State.PreLoading) {}
    fun render(state: State.EndOfPollState) {}
  }

  abstract val stateObs: Observable<out State>

  abstract fun onNavigateToProfile()
}
