package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.FirstName
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts FirstName to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no FirstName is built around that input.
 */
internal class FirstNameParser : JsonTypeAdapter<FirstName> {

    override val type: Class<out FirstName> = FirstName::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FirstName? {
        return json.asNonEmptyString
            ?.let(::FirstName)
    }

    override fun serialize(
        src: FirstName,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
