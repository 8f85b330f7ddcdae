package com.peldavel.infrastructure.network.misc

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.peldavel.infrastructure.implementation.feed.repository.remote.feedAdapters
import com.peldavel.infrastructure.implementation.user.repository.remote.authParsers
import com.peldavel.infrastructure.network.adapter.defaultParsers

/**
 * Gson for request and response bodies. Adapters are registered by hierarchy, so DataResponseParser
 * also matches parameterized types such as DataResponse<List<X>>.
 */
val GSON: Gson = GsonBuilder()
    .apply {
        (defaultParsers + authParsers + feedAdapters).forEach { adapter ->
            registerTypeHierarchyAdapter(adapter.type, adapter)
        }
    }
    .create()
