package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.Position
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts Position to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no Position is built around that input.
 */
internal class PositionParser : JsonTypeAdapter<Position> {

    override val type: Class<out Position> = Position::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Position? {
        return json.asNonEmptyString
            ?.let(::Position)
    }

    override fun serialize(
        src: Position,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
