/*
 * Converts Joda DateTime values to and from strings with milliseconds and a zone offset, using one
 * formatter shared by all instances. Both reading and writing go through that same formatter, so
 * the format is symmetric.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateTimeParser : JsonTypeAdapter<DateTime> {
  override val type: Class<DateTime> = DateTime::class.java

  companion object {
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"

    /**
     * Built lazily on first use; withZoneUTC makes both printing and parsing use UTC, whatever
     * offset the parsed text carries.
     */
    private val formatter: DateTimeFormatter by lazy {
      DateTimeFormat.forPattern(DATE_FORMAT).withZoneUTC()
    }

  }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): DateTime {
    // Throws on JSON null or on text that does not match the pattern exactly, including a missing
    // milliseconds field.
    return formatter.parseDateTime(json.asString)
  }

  override fun serialize(
    src: DateTime,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    return JsonPrimitive(formatter.print(src))
  }
}
