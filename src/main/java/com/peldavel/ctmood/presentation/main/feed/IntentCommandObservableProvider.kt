/*
 * Turns user intent results into refresh commands for the feed model. A result passes only if its
 * intent extras hold "refresh_feed" under "command". Each passing result becomes the
 * RefreshFeedCommand object.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.presentation.transport.IntentResult
import com.peldavel.presentation.transport.UserIntentResult
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

class IntentCommandObservableProvider @Inject constructor(
    @IntentResult
    private val observable: Observable<UserIntentResult>
) : Provider<Observable<FeedModelImp.RefreshFeedCommand>> {

    override fun get() = observable
        .map { it.intent }
        .filter { intent ->
            intent.extras?.getString(COMMAND_FIELD) == COMMAND_REFRESH_FEED
        }
        .map { FeedModelImp.RefreshFeedCommand }

    private companion object {
        const val COMMAND_FIELD = "command"
        const val COMMAND_REFRESH_FEED = "refresh_feed"
    }
}
