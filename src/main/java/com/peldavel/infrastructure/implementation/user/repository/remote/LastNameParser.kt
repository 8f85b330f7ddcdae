package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.LastName
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts LastName to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no LastName is built around that input.
 */
internal class LastNameParser : JsonTypeAdapter<LastName> {

    override val type: Class<out LastName> = LastName::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LastName? {
        return json.asNonEmptyString
            ?.let(::LastName)
    }

    override fun serialize(
        src: LastName,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
