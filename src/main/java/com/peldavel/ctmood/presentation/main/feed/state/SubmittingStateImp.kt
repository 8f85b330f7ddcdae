/*
 * Builds the state entered once an answer is being submitted, and starting the submission is part
 * of construction itself. On success it moves the host to preview the next queued item. When the
 * queue is empty, it fetches a new feed instead, and an empty or failed fetch ends the poll. On
 * failure the same item, queue and reaction go to the submit error state.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.feed.service.FeedModel
import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.util.tail

internal class SubmittingStateImp(private val feedService: FeedService,
                                  private val host: FeedModelImp,
                                  override val item: FeedModel,
                                  private val other: List<FeedModel>,
                                  override val reaction: Reaction) : FeedItemModel.State.SubmittingState() {

    init {
        feedService
            .answer(item, reaction)
            .subscribe(::performStateTransition, ::handleError)
    }

    private fun performStateTransition() {
        other.firstOrNull()
            ?.also { first ->
                host.toPreviewState(first, other.tail())
                // This is a non-local return out of performStateTransition, because also is
                // inline, so the fetch below is skipped whenever a queued item exists.
                return
            }

        feedService
            .fetchFeed()
            .filter { it.isNotEmpty() }
            .subscribe({ list -> host.toPreviewState(list.first(), list.tail()) },
                       { host.toEndOfPollState() },
                       { host.toEndOfPollState() })
    }

    private fun handleError(th: Throwable) {
        host.toSubmitErrorState(th, item, other, reaction)
    }
}
