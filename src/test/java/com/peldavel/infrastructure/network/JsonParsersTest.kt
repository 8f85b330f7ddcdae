/*
 * Checks the shared GSON instance against backend-shaped JSON. Each test feeds a literal string to
 * fromJson, or an object to toJson, and compares the result, so the registered adapters are
 * reached only through that entry point. Two template helpers build feed and profile payloads in
 * which one field can be overridden, so each failing case differs from a valid payload in a single
 * value. Tests share nothing but GSON and the immutable type token.
 */
package com.peldavel.infrastructure.network

import com.google.gson.reflect.TypeToken
import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.model.vo.AdditionalInfo
import com.peldavel.core.user.model.vo.ContactInfo
import com.peldavel.core.user.model.vo.Email
import com.peldavel.core.user.model.vo.LastName
import com.peldavel.core.user.model.vo.Position
import com.peldavel.core.user.model.vo.UserId
import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.implementation.feed.repository.remote.FeedResponse
import com.peldavel.infrastructure.implementation.feed.repository.remote.ReactionRequest
import com.peldavel.infrastructure.implementation.user.repository.remote.LoginRequest
import com.peldavel.infrastructure.implementation.user.repository.remote.UserProfileResp
import com.peldavel.infrastructure.network.misc.DataResponse
import com.peldavel.infrastructure.network.misc.GSON
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Locale

/**
 * The app's GSON reads and writes the backend's JSON through the adapters it registers.
 */
class JsonParsersTest {

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime. A plain class
     * literal would lose the List<FeedResponse> element type, and Gson could not build the feed
     * objects inside data.
     */
    private val feedList = object : TypeToken<DataResponse<List<FeedResponse>>>() {}.type

    /**
     * answered is spliced in raw, so callers pass JSON text. The default is the quoted string "1",
     * which the boolean reading turns into true. answered = "false" gives a real JSON boolean
     * instead.
     */
    private fun feedJson(id: Int = 3, answered: String = "\"1\"") = """{"id": $id, "text": "How was your day?",
        "textRu": "Как прошёл день?", "createdAt": "2019-03-04T10:20:30.123+03:00",
        "updatedAt": "2019-03-05T00:00:00.000Z", "answeredByUser": $answered}"""

    /**
     * firstName holds only whitespace and updatedAt is an explicit null, so one payload covers
     * both a blank string and a null.
     */
    private fun profileJson(id: Int = 7, email: String = "ann.lee@example.com") = """{"id": $id,
        "provider": "office365", "firstName": "  ", "lastName": "Lee", "email": "$email",
        "createdAt": "2019-01-01T12:00:00.000+00:00", "updatedAt": null, "position": "QA"}"""

    /**
     * Parses a bare JSON fragment as the primitive boolean type; the next test maps it over
     * several literals.
     */
    private fun bool(json: String) = GSON.fromJson(json, Boolean::class.javaPrimitiveType)

    @Test
    fun dateTimeNeedsMillisAndZoneAndIsKeptInUtc() {
        // 10:20:30.123 at +03:00 is 07:20:30.123 in UTC. The parsed value therefore equals a UTC
        // DateTime three hours earlier.
        val read = GSON.fromJson("\"2019-03-04T10:20:30.123+03:00\"", DateTime::class.java)
        assertEquals(DateTime(2019, 3, 4, 7, 20, 30, 123, DateTimeZone.UTC), read)
        // Writing the value back gives the UTC instant with an explicit +00:00 offset rather than
        // Z, and keeps the milliseconds.
        assertEquals("\"2019-03-04T07:20:30.123+00:00\"", GSON.toJson(read))
        // The same instant without the .123 fraction is rejected. The reader requires milliseconds
        // and has no looser fallback pattern.
        assertThrows(IllegalArgumentException::class.java) {
            GSON.fromJson("\"2019-03-04T10:20:30+03:00\"", DateTime::class.java)
        }
    }

    @Test
    fun boolReadsWordsInAnyCaseAndNumbersAsNonZero() {
        // Read pairwise. Quoted words ignore case. Quoted "0" is false and quoted "7" is true.
        // Bare 0.5 and 2 are non-zero and so true. A plain JSON true still reads as true.
        assertEquals(listOf(true, false, false, true, false, true, true),
            listOf("\"TRUE\"", "\"false\"", "\"0\"", "\"7\"", "0.5", "2", "true").map(::bool))
        // A quoted word other than true or false fails as a number, not as an unknown word.
        assertThrows(NumberFormatException::class.java) { bool("\"yes\"") }
    }

    @Test
    fun dataResponseUnwrapsTheListOfFeeds() {
        // feedList, not the declared type, drives Gson, so the elements of data are built as
        // FeedResponse objects.
        val response: DataResponse<List<FeedResponse>> = GSON.fromJson("""{"data": [${feedJson()}]}""", feedList)
        val feed = response.data.single()
        // id is a wrapper, so .id reads the raw 3 from the helper's default.
        assertEquals(3, feed.id.id)
        // True here because the default answered value is the string "1".
        assertEquals(true, feed.isAnsweredByUser)
        // createdAt passes through the same DateTime reading and comes back normalized to UTC.
        assertEquals(DateTime(2019, 3, 4, 7, 20, 30, 123, DateTimeZone.UTC), feed.createdAt)
    }

    @Test
    fun dataResponseNeedsADataObjectOrArray() {
        // One payload lacks the data key and the other has a number there. Both must throw rather
        // than yield a response with empty data. The json string doubles as the assertion message,
        // so a failing case names itself.
        listOf("""{"items": []}""", """{"data": 5}""").forEach { json ->
            assertThrows(json, IllegalArgumentException::class.java) { GSON.fromJson<Any>(json, feedList) }
        }
    }

    @Test
    fun feedTakesTheRussianTextOnlyForRuRu() {
        val feed = GSON.fromJson(feedJson(answered = "false"), FeedResponse::class.java)
        // Only the full ru_RU locale selects textRu. Language ru without a country, and en_US,
        // both fall back to the default text.
        assertEquals("Как прошёл день?", feed.toEntity(Locale("ru", "RU")).question().text)
        assertEquals("How was your day?", feed.toEntity(Locale("ru")).question().text)
        assertEquals("How was your day?", feed.toEntity(Locale.US).question().text)
        // With answered = false the entity carries no reaction.
        assertEquals(null, feed.toEntity(Locale.US).reaction())
    }

    @Test
    fun reactionsTravelAsTheirWireNames() {
        // The reaction sits two objects deep, and the enum constant is written as a lower
        // snake-case name.
        assertEquals("""{"reaction":{"type":"very_dissatisfied"}}""", GSON.toJson(ReactionRequest(Reaction.VERY_DISSATISFIED)))
        // The list follows Reaction.values(), so this also pins the declaration order of all six
        // constants.
        assertEquals(listOf("skip", "very_dissatisfied", "dissatisfied", "ok", "satisfied", "very_satisfied"),
            Reaction.values().map { GSON.toJson(it).trim('"') })
        // Each constant survives a write-then-read round trip unchanged.
        Reaction.values().forEach { assertEquals(it, GSON.fromJson(GSON.toJson(it), Reaction::class.java)) }
        // An unknown name throws instead of mapping to null.
        assertThrows(IllegalArgumentException::class.java) { GSON.fromJson("\"great\"", Reaction::class.java) }
    }

    @Test
    fun loginRequestCarriesProviderAndTokenAsStrings() {
        // The provider enum and the Token are both written as plain strings nested under user, not
        // as objects.
        assertEquals("""{"user":{"provider":"office365","token":"abc"}}""",
            GSON.toJson(LoginRequest.newInstance(AuthProvider.OFFICE_365, Token("abc"))))
    }

    @Test
    fun profileMapsOntoContactAndAdditionalInfoWithBlankNamesAsAbsent() {
        // The mapping runs in toEntity after the read. The blank firstName becomes a null first
        // name, and createdAt at +00:00 stays 12:00 UTC.
        val user = GSON.fromJson(profileJson(), UserProfileResp::class.java).toEntity()
        val expected = User(UserId(7),
            ContactInfo(Email("ann.lee@example.com"), null, LastName("Lee")),
            AdditionalInfo(DateTime(2019, 1, 1, 12, 0, DateTimeZone.UTC), null, null, Position("QA")))
        // Equality relies on User and all its parts comparing by value.
        assertEquals(expected, user)
    }

    @Test
    fun profileWithANonPositiveIdOrAnInvalidEmailFails() {
        // id 0 and an email whose domain lacks a dot both fail inside fromJson itself. The checks
        // therefore run while reading, not later in toEntity.
        listOf(profileJson(id = 0), profileJson(email = "ann.lee@example")).forEach { json ->
            assertThrows(IllegalArgumentException::class.java) { GSON.fromJson(json, UserProfileResp::class.java) }
        }
    }
}
