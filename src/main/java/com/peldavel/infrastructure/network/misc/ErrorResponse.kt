package com.peldavel.infrastructure.network.misc

import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import okhttp3.ResponseBody

/**
 * Error body of a refused call: {"errors": ["message", ...]}.
 */
class ErrorResponse(
    @SerializedName("errors") val errorMessages: List<String>?
)

/**
 * Null for an empty body or one that is not an error body.
 */
fun deserializeError(errorBody: ResponseBody): ErrorResponse? =
    try {
        GSON.fromJson(errorBody.charStream(), ErrorResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
