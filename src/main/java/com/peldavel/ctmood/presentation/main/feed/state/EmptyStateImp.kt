/*
 * Empty feed state that waits for one way out, a manual refresh or a fetched feed, and hands
 * whichever comes first to the host model as a command.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedItemModel
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single

class EmptyStateImp(
    hostModel: FeedModelImp,
    commandObservable: Observable<FeedModelImp.RefreshFeedCommand>,
    feedService: FeedService
) : FeedItemModel.State.Empty() {

    /**
     * Once the amb below has fired, nothing subscribes to this relay any more, so later refresh
     * calls do nothing.
     */
    private val refreshCommandRelay = PublishRelay.create<Command.ToRefresh>()

    init {
        // Whichever comes first wins: a manual refresh or a newly fetched feed
        Single.ambArray(
                refreshCommandRelay.firstOrError(),
                ambRefreshFeed(commandObservable, feedService).firstOrError().map { Command.ToPreview(it) }
        )
                .subscribe { hostModel.handleCommand(it) }
    }

    override fun refresh() {
        refreshCommandRelay.accept(Command.ToRefresh)
    }
}
