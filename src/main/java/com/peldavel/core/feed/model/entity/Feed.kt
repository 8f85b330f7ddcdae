/*
 * Holds one question put to the user, with its id, creation time and a reaction that can be set
 * only once through answer. Callers check canAnswer first, because answer fails once a reaction
 * exists. copy returns a separate instance with the same four values, so answering the copy leaves
 * the source unchanged. Equality and hash code cover all four fields, including the mutable
 * reaction.
 */
package com.peldavel.core.feed.model.entity

import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Question
import com.peldavel.core.feed.model.vo.Reaction

import org.joda.time.DateTime

// Domain entity
class Feed(
    private val id: FeedId,
    private val question: Question,
    private val createdAt: DateTime,
    private var reaction: Reaction? = null
) {
    private constructor(src: Feed) : this(src.id, src.question, src.createdAt, src.reaction)

    fun identifier(): FeedId = id
    fun question(): Question = question
    fun createdAt(): DateTime = createdAt
    fun reaction(): Reaction? = reaction

    fun canAnswer(): Boolean = reaction == null
    fun answer(reaction: Reaction) {
        // require throws IllegalArgumentException here, so a second answer fails even with the
        // same reaction, and the first reaction is kept.
        require(canAnswer(), { "You cannot answer more than once" })
        this.reaction = reaction
    }

    companion object {
        fun copy(from: Feed): Feed = Feed(from)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feed) return false

        if (id != other.id) return false
        if (question != other.question) return false
        if (createdAt != other.createdAt) return false
        if (reaction != other.reaction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (reaction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Feed(id=$id, question=$question, createdAt=$createdAt, reaction=$reaction)"
    }
}
