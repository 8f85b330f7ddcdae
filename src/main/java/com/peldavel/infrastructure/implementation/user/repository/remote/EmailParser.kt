package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.Email
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts Email to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no Email is built around that input.
 */
internal class EmailParser : JsonTypeAdapter<Email> {

    override val type: Class<out Email> = Email::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Email? {
        return json.asNonEmptyString
            ?.let(::Email)
    }

    override fun serialize(
        src: Email,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
