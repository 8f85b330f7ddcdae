/*
 * Groups the feed's JSON type adapters for feed ids, questions and reactions into one list so they
 * can be supplied together.
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter

val feedAdapters: List<JsonTypeAdapter<*>> = listOf(
    FeedIdParser(),
    QuestionParser(),
    ReactionParser()
)
