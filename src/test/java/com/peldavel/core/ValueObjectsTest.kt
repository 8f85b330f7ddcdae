/*
 * The helper passes only when building throws IllegalArgumentException. Each test then checks one
 * rule through the public constructors, isValid checks and Feed methods, and it checks both sides
 * of that rule.
 */
package com.peldavel.core

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Question
import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.user.model.vo.Department
import com.peldavel.core.user.model.vo.Email
import com.peldavel.core.user.model.vo.FirstName
import com.peldavel.core.user.model.vo.LastName
import com.peldavel.core.user.model.vo.Position
import com.peldavel.core.user.model.vo.UserId
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.auth.UID
import com.peldavel.infrastructure.implementation.feed.mapper.toEntity
import com.peldavel.infrastructure.implementation.feed.mapper.toModel
import com.peldavel.infrastructure.misc.Optional
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the domain's value objects and the Feed entity enforce when they are built or changed.
 */
class ValueObjectsTest {

    /**
     * Any other exception type fails the test, and so does no exception.
     */
    private fun rejects(build: () -> Any) {
        assertThrows(IllegalArgumentException::class.java) { build() }
    }

    /**
     * A new unanswered feed each call; two calls give equal feeds.
     */
    private fun feed() = Feed(FeedId(1), Question("How was your day?"), DateTime(0L))

    @Test
    fun emailTakesAddressesWithADottedDomainInEitherCase() {
        // A plus sign, an underscore, a subdomain and upper case all pass.
        listOf("ann.lee@example.com", "a+b_c@mail.example.org", "Ann.Lee@Example.com").forEach {
            assertTrue(it, Email.isValid(it))
            Email(it)
        }
        // These are a domain without a dot, no at sign, a doubled at sign, a domain starting with
        // a hyphen and the empty string.
        listOf("ann@example", "ann.example.com", "ann@@example.com", "ann@-x.com", "").forEach {
            assertFalse(it, Email.isValid(it))
            rejects { Email(it) }
        }
    }

    @Test
    fun idsMustBePositive() {
        assertEquals(1, UserId(1).id)
        assertEquals(1, FeedId(1).id)
        // Zero fails as well as negatives, so 1 is the smallest id.
        rejects { UserId(0) }
        rejects { FeedId(-3) }
    }

    @Test
    fun blankValuesAreRejected() {
        // Whitespace alone counts as blank, not only the empty string.
        listOf("", " ", "\t\n").forEach { blank ->
            rejects { Department(blank) }
            rejects { Position(blank) }
            rejects { Question(blank) }
            rejects { Token(blank) }
            rejects { Client(blank) }
            rejects { UID(blank) }
        }
        // isValid accepts null and answers false instead of throwing.
        assertFalse(Question.isValid(null))
    }

    @Test
    fun namesRejectOnlyTheEmptyStringThoughIsValidRejectsBlanks() {
        // Both constructors accept a single space even though isValid refuses it.
        FirstName(" ")
        LastName(" ")
        assertFalse(FirstName.isValid(" "))
        assertFalse(LastName.isValid(null))
        assertTrue(LastName.isValid("Lee"))
        rejects { FirstName("") }
        rejects { LastName("") }
    }

    @Test
    fun aFeedTakesOneAnswerAndSkipCountsAsOne() {
        val feed = feed()
        assertTrue(feed.canAnswer())
        // A skip counts as the answer and closes the feed.
        feed.answer(Reaction.SKIP)
        assertEquals(Reaction.SKIP, feed.reaction())
        assertFalse(feed.canAnswer())
        // A second answer throws and leaves the first reaction in place.
        rejects { feed.answer(Reaction.OK) }
        assertEquals(Reaction.SKIP, feed.reaction())
    }

    @Test
    fun aCopyIsAnsweredApartFromItsSource() {
        val source = feed()
        val copy = Feed.copy(source)
        assertEquals(source, copy)
        // Answering the copy leaves the source answerable, so no answer state is shared.
        copy.answer(Reaction.VERY_SATISFIED)
        assertTrue(source.canAnswer())
        // Copying keeps a reaction that is already set.
        assertEquals(Reaction.VERY_SATISFIED, Feed.copy(copy).reaction())
    }

    @Test
    fun theServiceModelCarriesNoReaction() {
        val answered = feed().apply { answer(Reaction.OK) }
        // The round trip through the service model drops the reaction, so the result equals a
        // fresh feed.
        val back = answered.toModel().toEntity()
        assertEquals(feed(), back)
        assertTrue(back.canAnswer())
    }

    @Test
    fun optionalMapsOnlyAPresentValue() {
        assertEquals(Optional.Some(4), Optional.Some(2).map { it * 2 })
        var called = false
        // A typed empty value.
        val none: Optional<Int> = Optional.None.none()
        // Mapping None gives None and never calls the lambda.
        assertTrue(none.map { called = true } is Optional.None)
        assertFalse(called)
    }
}
