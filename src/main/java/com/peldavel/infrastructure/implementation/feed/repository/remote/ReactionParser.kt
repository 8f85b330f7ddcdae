/*
 * Maps Reaction to and from the API's snake_case strings. Both directions go through the one
 * toApiValue table, so the two stay consistent.
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.core.feed.model.vo.Reaction
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class ReactionParser : JsonTypeAdapter<Reaction> {

    override val type: Class<out Reaction>
        get() = Reaction::class.java

    /**
     * A linear search over every constant, compared with exact case: "very_satisfied" gives
     * VERY_SATISFIED, while "VERY_SATISFIED" or any unknown value throws with the raw JSON in the
     * message.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Reaction = json.asString.let { apiValue ->
        Reaction.values().find { toApiValue(it) == apiValue }
    } ?: throw IllegalArgumentException("Couldn't map api value to enum, api value was $json")

    override fun serialize(src: Reaction, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(toApiValue(src))

    /**
     * Used as an expression, this when must cover every constant, so adding a Reaction will not
     * compile until it gets an API string here.
     */
    private fun toApiValue(reaction: Reaction) = when (reaction) {
        Reaction.VERY_DISSATISFIED -> "very_dissatisfied"
        Reaction.DISSATISFIED -> "dissatisfied"
        Reaction.SKIP -> "skip"
        Reaction.OK -> "ok"
        Reaction.SATISFIED -> "satisfied"
        Reaction.VERY_SATISFIED -> "very_satisfied"
    }

}
