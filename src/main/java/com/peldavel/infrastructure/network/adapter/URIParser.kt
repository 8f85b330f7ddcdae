/*
 * Converts JSON strings to java.net.URI values for Gson, and writes URIs back in their string
 * form.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import java.net.URI

internal class URIParser : JsonTypeAdapter<URI> {
  override val type: Class<out URI> = URI::class.java

  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): URI? = when {
    // URI.create throws IllegalArgumentException on malformed text, such as a string containing a
    // space.
    json.isJsonNull -> null
    else -> URI.create(json.asString)
  }

  /**
   * toString yields the text that URI.create parses back.
   */
  override fun serialize(
    src: URI,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = JsonPrimitive(src.toString())
}
