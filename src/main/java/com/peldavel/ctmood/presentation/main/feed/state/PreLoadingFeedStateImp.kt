/*
 * Fetches the feed at construction and hands the outcome to the host: the first item goes to
 * preview with the rest as its queue, errors go to the pre-load error state, and completion goes
 * to the empty state.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.util.tail

internal class PreLoadingFeedStateImp(
    feedService: FeedService,
    private val hostModel: FeedModelImp
): FeedItemModel.State.PreLoading() {
    init {
        feedService.fetchFeed()
                .filter { it.isNotEmpty() }
                .subscribe( {
                    feed ->
                    hostModel.toPreviewState(
                        item = feed.first(),
                        other = feed.tail()
                    )
                },
                hostModel::toPreLoadErrorState,
                hostModel::toEmptyState)
    }
}
