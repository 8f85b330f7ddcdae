/*
 * Gathers the default JSON type adapters into one shared list, one instance of each class.
 */
package com.peldavel.infrastructure.network.adapter

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter

val defaultParsers: List<JsonTypeAdapter<out Any>> = listOf(
  URIParser(), AndroidUriParser(), BoolParser(), StringParser(), DateTimeParser(), DataResponseParser<Any>()
)
