package com.peldavel.infrastructure.network.misc

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

/**
 * Serializer and deserializer for one type; GSON registers it for type and its subclasses.
 */
interface JsonTypeAdapter<T> : JsonSerializer<T>, JsonDeserializer<T> {
    val type: Class<out T>
}
