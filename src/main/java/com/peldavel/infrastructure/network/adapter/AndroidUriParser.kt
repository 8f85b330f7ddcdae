/*
 * Reads and writes an Android Uri as a plain JSON string.
 */
package com.peldavel.infrastructure.network.adapter

import android.net.Uri
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Android Uri counterpart of URIParser.
 */
internal class AndroidUriParser : JsonTypeAdapter<Uri> {
  /**
   * GSON registers this as a hierarchy adapter, so Uri subclasses are handled here too.
   */
  override val type: Class<out Uri> = Uri::class.java

  /**
   * A JSON null gives a null Uri; anything else is read as a string and parsed.
   */
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Uri? = when {
    // Uri.parse does not validate, so malformed text yields a Uri instead of throwing.
    json.isJsonNull -> null
    else -> Uri.parse(json.asString)
  }

  /**
   * Writes the full text of the Uri, which deserialize parses back.
   */
  override fun serialize(
    src: Uri,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = JsonPrimitive(src.toString())
}
