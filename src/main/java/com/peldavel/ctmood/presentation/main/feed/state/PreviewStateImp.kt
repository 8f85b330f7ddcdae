/*
 * Shows one feed item with an optional reaction and holds the queue of items still to come. Every
 * move out of this state, whether from the user or from a removal event, goes through HostWrapper,
 * which disposes this state's subscriptions before calling the host. Changing the reaction or the
 * queue never mutates this object; the host builds a fresh preview state instead.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.util.tail
import io.reactivex.disposables.CompositeDisposable

class PreviewStateImp(private val feedService: FeedService,
                      hostModel: FeedModelImp,
                      item: FeedModel,
                      private val other: List<FeedModel>,
                      reaction: Reaction?= null
): FeedItemModel.State.PreviewReaction(item = item, reaction = reaction) {

    private val host = HostWrapper(hostModel)
    private val disposables = CompositeDisposable()
    /**
     * False only when the current reaction is SKIP.
     */
    override val canSubmit = reaction != Reaction.SKIP

    init {
        // Held in disposables so the first transition out of this state cancels it.
        disposables.add(feedService.feedRemovedObservable.subscribe(this::handleItemRemoval))
    }

    override fun updateReaction(reaction: Reaction) {
        // Picking the reaction already shown is a no-op, so no new state is built.
        if (this.reaction != reaction) {
            host.toPreviewState(
                initial = item,
                other = other,
                reaction = reaction
            )
        }
    }

    /**
     * Throws IllegalArgumentException when no reaction has been chosen.
     */
    override fun submit() {
        host.toSubmittingState(
            item = item,
            other = other,
            reaction = requireNotNull(reaction) { "reaction wasn't set" }
        )
    }

    /**
     * Submits SKIP whatever reaction is currently chosen.
     */
    override fun skip() {
        host.toSubmittingState(
            item = item,
            other = other,
            reaction = Reaction.SKIP
        )
    }

    /**
     * Removing the current item advances to the next one; removing any other item only shrinks the
     * queue, e.g. other [A, B, C] with B removed becomes [A, C].
     */
    private fun handleItemRemoval(id: FeedId) {
        if (id == item.id) {
            performDefaultStateTransition()
        } else {
            // update other
            val filtered = other.filter { id != it.id }
            // The rebuilt preview keeps the user's pending choice.
            host.toPreviewState(
                initial = item,
                other = filtered,
                reaction = reaction ?: Reaction.SKIP
            )
        }
    }

    private fun performDefaultStateTransition() {
        val itemModel = other.firstOrNull()
        if (itemModel == null) {
            // The queue is exhausted, so fetch again. An empty result or an error both end the
            // poll; leaving this state first cancels the fetch.
            disposables.add(feedService.fetchFeed()
                .filter { it.isNotEmpty() }
                .subscribe( {
                    // The refetched feed restarts the preview with no reaction carried over.
                    host.toPreviewState(
                        initial = it.first(),
                        other = it.tail()
                    )
                },
                    { host.toEndOfPollState() },
                    { host.toEndOfPollState() }))
        } else {
            // The next item becomes current with the wrapper's default SKIP reaction, and the
            // queue loses its head.
            host.toPreviewState(
                initial = itemModel,
                other = other.tail()
            )
        }
    }

    // wrapper so that state won't update host -after- host no longer is in the Preview state
    private inner class HostWrapper(private val delegate: FeedModelImp) {
        fun toSubmittingState(item: FeedModel, other:List<FeedModel>, reaction: Reaction) {
            cleanup { delegate.toSubmittingState(item, other, reaction) }
        }

        fun toEndOfPollState() {
            cleanup(FeedModelImp::toEndOfPollState)
        }

        fun toPreviewState(initial: FeedModel, other: List<FeedModel>, reaction: Reaction = Reaction.SKIP) {
            cleanup { delegate.toPreviewState(initial, other, reaction) }
        }

        private inline fun cleanup(action: (FeedModelImp) -> Unit) {
            // Disposing first keeps the removal subscription from calling back after the handoff,
            // and RxJava disposes at once anything added to the CompositeDisposable afterwards.
            disposables.dispose()
            action(delegate)
        }
    }
}
