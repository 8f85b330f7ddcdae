/*
 * Maps Question to and from a bare JSON string. FeedResponse relies on it for both its default and
 * Russian texts, so a missing or empty Russian text becomes null and falls back to the default.
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.core.feed.model.vo.Question
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class QuestionParser : JsonTypeAdapter<Question> {

    override val type: Class<out Question>
        get() = Question::class.java

    /**
     * When asNonEmptyString returns null, this returns null instead of a Question.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Question? = json.asNonEmptyString?.let(::Question)

    /**
     * Writes only the text, the same shape deserialize reads back, so Question("Why?") round-trips
     * as "Why?".
     */
    override fun serialize(src: Question, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.text)

}
