/*
 * Holds a failed submission together with its item, queue and reaction so the user can retry,
 * skip, change the reaction or follow a resolution flow. Rendering draws the error and immediately
 * returns the host to preview with the same reaction.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.main.feed.FeedNavigator
import com.peldavel.infrastructure.misc.isResolvable

internal class SubmitErrorStateImp(
    private val host: FeedModelImp,
    override val th: Throwable,
    override val item: FeedModel,
    private val other: List<FeedModel>,
    override val reaction: Reaction,
    private val navigator: FeedNavigator
): FeedItemModel.State.SubmitErrorState() {

    override val canSubmit = reaction != Reaction.SKIP
    /**
     * Computed once from the error at construction.
     */
    override val isResolvableError = th.isResolvable()

    override fun render(renderer: FeedItemModel.Renderer) {
        renderer.render(this)
        // Moving back to preview right after drawing keeps the same item, queue and reaction.
        host.toPreviewState(
            item = item,
            other = other,
            reaction = reaction
        )
    }

    override fun resolveError() {
        // Throws IllegalArgumentException for errors that isResolvable rejected, so callers check
        // isResolvableError first.
        require(isResolvableError) { "Cannot resolve $th"}
        navigator.navigateToResolution(th)
    }

    /**
     * Resubmits with the same reaction that failed.
     */
    override fun retry() {
        host.toSubmittingState(
            item = item,
            other = other,
            reaction = reaction
        )
    }

    override fun skip() {
        host.toSubmittingState(
            item = item,
            other = other,
            reaction = Reaction.SKIP
        )
    }

    override fun updateReaction(reaction: Reaction) {
        if (this.reaction != reaction) {
            host.toPreviewState(
                item = item,
                other = other,
                reaction = reaction
            )
        }
    }

}
