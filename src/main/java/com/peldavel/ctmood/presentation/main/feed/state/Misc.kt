/*
 * Shared helpers for the feed states: turning a command into a state change and racing the fetch
 * sources.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.service.FeedModel
import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.util.tail
import io.reactivex.Observable

fun FeedModelImp.handleCommand(command: Command) {
    when (command) {
        is Command.ToPreview -> {
            navigator.toFeed()
            // An empty list still navigates but leaves the state unchanged; otherwise the head is
            // previewed and the rest are queued.
            command.questions.firstOrNull()?.let {
                toPreviewState(it, command.questions.tail())
            }
        }
        is Command.ToRefresh -> {
            toPreLoadingFeedState()
        }
    }
}

fun ambRefreshFeed(
    commandObservable: Observable<FeedModelImp.RefreshFeedCommand>,
    feedService: FeedService
): Observable<List<FeedModel>> {
    // In each round the first source to emit wins; repeat subscribes to both again once the winner
    // completes.
    return Observable.ambArray(
        commandObservable.flatMap { feedService.fetchFeed().flatMapObservable { Observable.just(it) } },
        feedService.feedChangedObservable
    ).repeat()
}
