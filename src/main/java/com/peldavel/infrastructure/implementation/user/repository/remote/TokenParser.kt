package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts Token to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no Token is built around that input.
 */
internal class TokenParser : JsonTypeAdapter<Token> {

    override val type: Class<out Token> = Token::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Token? {
        return json.asNonEmptyString
            ?.let(::Token)
    }

    override fun serialize(
        src: Token,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
