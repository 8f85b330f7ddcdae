/*
 * Wraps a non-empty first name.
 */
package com.peldavel.core.user.model.vo

data class FirstName(val value: String) {

    companion object {
        /**
         * Returns false for null, empty or whitespace-only strings.
         */
        fun isValid(string: String?): Boolean =
            string != null && !string.isBlank()
    }

    init {
        require(value.isNotEmpty()) { "Invalid first name, was $value" }
    }
}
