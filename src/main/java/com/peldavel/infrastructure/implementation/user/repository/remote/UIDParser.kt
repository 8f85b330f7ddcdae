package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.auth.UID
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts UID to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no UID is built around that input.
 */
internal class UIDParser : JsonTypeAdapter<UID> {

    override val type: Class<out UID> = UID::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UID? {
        return json.asNonEmptyString
            ?.let(::UID)
    }

    override fun serialize(
        src: UID,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
