/*
 * Commands a feed state sends its host: show fetched questions or reload.
 */
package com.peldavel.ctmood.presentation.main.feed.state

import com.peldavel.core.feed.service.FeedModel

sealed class Command {
    data class ToPreview(val questions: List<FeedModel>) : Command()
    object ToRefresh : Command()
}
