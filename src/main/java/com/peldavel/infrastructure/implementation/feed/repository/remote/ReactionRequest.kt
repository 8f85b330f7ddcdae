/*
 * Builds the reaction POST body, nesting the value as {"reaction":{"type":"ok"}}. Gson writes the
 * private fields through reflection.
 */
package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.core.feed.model.vo.Reaction
import com.google.gson.annotations.SerializedName

class ReactionRequest(reaction: Reaction) {

    @SerializedName("reaction")
    private val reaction = ReactionBody(reaction)

    private data class ReactionBody(@SerializedName("type") val reaction: Reaction)

}
