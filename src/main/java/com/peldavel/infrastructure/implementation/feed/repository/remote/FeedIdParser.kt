/*
 * Converts FeedId to and from a bare JSON number, so the id 42 is read and written as 42.
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class FeedIdParser : JsonTypeAdapter<FeedId> {

    override val type: Class<out FeedId>
        get() = FeedId::class.java

    /**
     * asInt fails with a Gson exception when the element is not numeric, so a malformed id aborts
     * parsing of the whole response.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedId = FeedId(json.asInt)

    override fun serialize(src: FeedId, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.id)

}
