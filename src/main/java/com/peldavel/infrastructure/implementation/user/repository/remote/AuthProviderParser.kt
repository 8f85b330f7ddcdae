/*
 * Maps AuthProvider to and from the string the API uses, so Gson reads and writes it as a bare
 * JSON primitive.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class AuthProviderParser : JsonTypeAdapter<AuthProvider> {

    override val type: Class<out AuthProvider> = AuthProvider::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AuthProvider {
        // Only "office365" maps to a provider; any other string throws IllegalArgumentException
        // naming the value.
        return json.asString.fromApiValue()
    }

    override fun serialize(
        src: AuthProvider,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.toApiValue())
    }

    private fun String.fromApiValue(): AuthProvider = when (this) {
        "office365" -> AuthProvider.OFFICE_365
        else -> throw IllegalArgumentException("couldn't parse provider for value=${this}")
    }

    /**
     * With no else branch this when must cover every constant, so adding an AuthProvider value
     * stops compilation here until it gets an API string.
     */
    private fun AuthProvider.toApiValue(): String = when (this) {
        AuthProvider.OFFICE_365 -> "office365"
    }
}
