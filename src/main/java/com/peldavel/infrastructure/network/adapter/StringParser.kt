/*
 * Maps JSON values to Kotlin strings for Gson. Null passes through on reading, and empty strings
 * become JSON null on writing.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class StringParser : JsonTypeAdapter<String> {
  override val type: Class<String> = String::class.java

  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): String? = when {
    // Other primitives are read as their text, so the number 42 becomes "42".
    json.isJsonNull -> null
    else -> json.asString
  }

  override fun serialize(
    src: String?,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = when {
    // Null and empty strings both serialize as JSON null, so "" does not survive a round trip.
    src.isNullOrEmpty() -> JsonNull.INSTANCE
    else -> JsonPrimitive(src)
  }
}
