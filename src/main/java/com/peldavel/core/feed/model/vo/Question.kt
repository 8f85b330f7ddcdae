/*
 * Holds question text that is never empty or blank; isValid lets callers test text before
 * constructing.
 */
package com.peldavel.core.feed.model.vo

import kotlin.jvm.JvmStatic

data class Question(val text: String) {
    companion object {
        @JvmStatic
        fun isValid(text: String?) = !text.isNullOrBlank()
    }

    init {
        require(isValid(text), { "Invalid question body, was $text" })
    }
}
