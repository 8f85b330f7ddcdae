/*
 * Reads an element as a string, returning null for JSON null or blank text.
 */
package com.peldavel.infrastructure.network.adapter

import com.google.gson.JsonElement

val JsonElement.asNonEmptyString: String?
  get() = when {
    isJsonNull -> null
    else -> asString?.takeIf(String::isNotBlank)
  }
