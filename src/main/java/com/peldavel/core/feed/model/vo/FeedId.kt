/*
 * Wraps a feed id, and construction throws IllegalArgumentException unless the value is positive.
 */
package com.peldavel.core.feed.model.vo

data class FeedId(val id: Int) {
    init {
        require(id > 0, { "Invalid id, was $id" })
    }
}
