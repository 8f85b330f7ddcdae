/*
 * Converts loosely typed JSON values to Kotlin Booleans for Gson, and writes Booleans back as
 * plain JSON booleans.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

internal class BoolParser : JsonTypeAdapter<Boolean> {
  override val type: Class<out Boolean> = Boolean::class.java

  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Boolean {
    var result = true
    // The order of the branches matters: arrays and objects are rejected first, then null becomes
    // false, then strings, numbers and other primitives are handled in turn.
    when {
      !json.isJsonNull && !json.isJsonPrimitive -> throw IllegalArgumentException("Don't know how to parse $json")
      json.isJsonNull -> result = false
      else -> when {
        // Strings are compared case-insensitively, and anything else must parse as an int: "TRUE"
        // gives true, "0" gives false, and "yes" throws NumberFormatException.
        json.asJsonPrimitive.isString ->
          result =
            when (json.asString.lowercase()) {
              "true" -> true
              "false" -> false
              else -> Integer.parseInt(json.asString.lowercase()) != 0
            }
        // Numbers are truncated to an int before the comparison, so 0.5 becomes 0 and yields
        // false.
        json.asJsonPrimitive.isNumber ->
          result = json.asNumber.toInt() != 0
        else -> result = json.asBoolean
      }
    }
    return result
  }

  override fun serialize(src: Boolean, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
    JsonPrimitive(src)
}
