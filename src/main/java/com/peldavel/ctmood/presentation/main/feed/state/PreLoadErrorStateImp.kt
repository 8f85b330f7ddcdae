/*
 * Error state after a failed preload; retrying sends the host back to pre-loading the feed.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp

class PreLoadErrorStateImp(
        private val hostModel: FeedModelImp,
        th: Throwable
) : FeedItemModel.State.PreLoadError(th) {

    override fun retry() {
        hostModel.toPreLoadingFeedState()
    }
}
