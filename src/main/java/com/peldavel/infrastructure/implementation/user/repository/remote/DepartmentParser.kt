package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.vo.Department
import com.peldavel.infrastructure.network.adapter.asNonEmptyString
import com.peldavel.infrastructure.network.misc.JsonTypeAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

/**
 * Converts Department to a bare JSON string and back. Deserialization returns null when
 * asNonEmptyString yields null, so no Department is built around that input.
 */
internal class DepartmentParser : JsonTypeAdapter<Department> {

    override val type: Class<out Department> = Department::class.java

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Department? {
        return json.asNonEmptyString
            ?.let(::Department)
    }

    override fun serialize(
        src: Department,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.value)
    }
}
