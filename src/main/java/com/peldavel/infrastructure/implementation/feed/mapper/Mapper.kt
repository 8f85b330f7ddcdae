/*
 * Converts between the Feed entity and FeedModel, which wraps a Feed; toEntity copies id, question
 * and createdAt.
 */
package com.peldavel.infrastructure.implementation.feed.mapper

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.service.FeedModel

fun Feed.toModel(): FeedModel = FeedModel(this)
fun Iterable<Feed>.toModel(): List<FeedModel> = map(Feed::toModel)
fun FeedModel.toEntity(): Feed = Feed(id, question, createdAt)
