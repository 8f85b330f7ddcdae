package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.auth.Client
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts Client to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no Client is built around that input.
 */
internal class ClientParser : JsonTypeAdapter<Client> {

    override val type: Class<out Client> = Client::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Client? {
        return json.asNonEmptyString
            ?.let(::Client)
    }

    override fun serialize(
        src: Client,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
