package com.peldavel.infrastructure.implementation.feed.repository.remote

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Question
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Locale

data class FeedResponse(
    @SerializedName("id") val id: FeedId,
    @SerializedName("text") val questionDefault: Question,
    @SerializedName("textRu") val questionRu: Question?,
    @SerializedName("createdAt") val createdAt: DateTime,
    @SerializedName("updatedAt") val updatedAt: DateTime,
    @SerializedName("answeredByUser") val isAnsweredByUser: Boolean
) {
    /**
     * updatedAt and isAnsweredByUser are not carried into the entity.
     */
    fun toEntity(locale: Locale) =
        when (locale) {
            // Only the exact ru-RU locale picks the Russian text; plain "ru" or other regions get
            // the default text, as does an item without a Russian text.
            Locale.forLanguageTag("ru-RU") -> Feed(id, questionRu ?: questionDefault, createdAt)
            else -> Feed(id, questionDefault, createdAt)
        }
}
