/*
 * Feed model built as a state machine: StateHolder keeps the current State, starting in a
 * preloading state, and exposes it as stateObs. Each internal to…State method replaces the state
 * through stateHolder.mutate with a newly built state object. It passes this model plus whatever
 * that state needs: the feed service, the refresh command stream, the navigator, or the current
 * item with the remaining items and a reaction.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.state.EmptyStateImp
import com.peldavel.ctmood.presentation.main.feed.state.EndOfPollStateImp
import com.peldavel.ctmood.presentation.main.feed.state.PreLoadErrorStateImp
import com.peldavel.ctmood.presentation.main.feed.state.PreLoadingFeedStateImp
import com.peldavel.ctmood.presentation.main.feed.state.PreviewStateImp
import com.peldavel.ctmood.presentation.main.feed.state.SubmitErrorStateImp
import com.peldavel.ctmood.presentation.main.feed.state.SubmittingStateImp
import com.peldavel.presentation.model.StateHolder

import io.reactivex.Observable

import javax.inject.Inject

class FeedModelImp @Inject constructor(
    private val feedService: FeedService,
    val navigator: FeedNavigator,
    private val commandObservable: Observable<RefreshFeedCommand>
) : FeedItemModel() {

  override val stateObs: Observable<out State>

  object RefreshFeedCommand

  /**
   * The initial state is constructed with this model while the model itself is still being
   * initialized.
   */
  private val stateHolder = StateHolder.of<State>(PreLoadingFeedStateImp(feedService, this))


  init {
    // Works because initializers and init blocks run in declaration order; placing this block
    // before the stateHolder declaration would read it before it is set.
    stateObs = stateHolder.stateObservable
  }

  override fun onNavigateToProfile() {
    navigator.toProfile()
  }

  internal fun toEmptyState() {
    stateHolder.mutate { EmptyStateImp(this, commandObservable, feedService) }
  }

  internal fun toEndOfPollState() {
    stateHolder.mutate { EndOfPollStateImp(this, commandObservable, feedService) }
  }

  internal fun toPreLoadingFeedState() {
    stateHolder.mutate { PreLoadingFeedStateImp(feedService, this) }
  }

  internal fun toSubmittingState(item: FeedModel, other: List<FeedModel>, reaction: Reaction) {
    stateHolder.mutate { SubmittingStateImp(feedService, this, item, other, reaction) }
  }

  internal fun toPreLoadErrorState(th: Throwable) {
    stateHolder.mutate { PreLoadErrorStateImp(this, th) }
  }

  internal fun toSubmitErrorState(th: Throwable, item: FeedModel, other: List<FeedModel>, reaction: Reaction) {
    stateHolder.mutate { SubmitErrorStateImp(this, th, item, other, reaction, navigator) }
  }

  /**
   * Reaction defaults to SKIP when the caller gives none.
   */
  internal fun toPreviewState(item: FeedModel, other: List<FeedModel>, reaction: Reaction = Reaction.SKIP) {
    stateHolder.mutate { PreviewStateImp(feedService, this, item, other, reaction) }
  }
}
