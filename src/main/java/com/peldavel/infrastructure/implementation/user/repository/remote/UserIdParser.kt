/*
 * Converts UserId to and from a bare JSON integer rather than an object that holds the id.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.UserId
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class UserIdParser : JsonTypeAdapter<UserId> {
    /**
     * Reports UserId as the class this adapter handles.
     */
    override val type: Class<out UserId> = UserId::class.java

    /**
     * asInt accepts a number or a numeric string, so 42 and "42" both give UserId(42); other
     * values throw.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserId = UserId(
            id = json.asInt)

    /**
     * Writes the id as a plain number, the same shape that deserialize reads.
     */
    override fun serialize(src: UserId, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.id)
    }
}
