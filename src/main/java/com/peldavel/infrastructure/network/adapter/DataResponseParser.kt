/*
 * Reads and writes DataResponse envelopes whose payload sits under a "data" key, and leaves the
 * payload itself to the Gson context. Reading takes the payload type from the first generic
 * argument of the requested type. It then pulls out "data", checks that it is an array, an object
 * or null, and deserializes it as that type.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.DataResponse
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class DataResponseParser<T> : JsonTypeAdapter<DataResponse<out T>> {
  /**
   * The raw class is cast to the generic form so it can serve as the adapter's declared type.
   */
  @Suppress("UNCHECKED_CAST")
  override val type: Class<out DataResponse<T>> = DataResponse::class.java as Class<out DataResponse<T>>

  override fun serialize(
    src: DataResponse<out T>,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) = JsonObject().apply { add("data", context.serialize(src.data)) }

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): DataResponse<T> {
    // Needs a parameterized type such as DataResponse<List<Foo>>, where List<Foo> becomes the
    // payload type; a raw DataResponse fails this cast.
    val dataType = (typeOfT as ParameterizedType).actualTypeArguments[0]
    // A missing key throws here, but an explicit JSON null is present and passes on.
    val data = json.asJsonObject["data"] ?: throw IllegalArgumentException(
      "json doesn't contain \"data\" field, json=$json"
    )
    return DataResponse(context.deserialize(transformDataToDeserializeable(data), dataType))
  }

  /**
   * Primitive payloads such as a bare string or number are rejected; arrays, objects and null pass
   * through unchanged.
   */
  private fun transformDataToDeserializeable(data: JsonElement): JsonElement =
    when {
      data.isJsonArray -> data.asJsonArray
      data.isJsonObject -> data.asJsonObject
      data.isJsonNull -> data.asJsonNull
      else -> throw IllegalArgumentException("Don't know how to handle $data")
    }
}
