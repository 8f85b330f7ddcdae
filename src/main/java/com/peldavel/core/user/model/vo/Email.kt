package com.peldavel.core.user.model.vo

import java.util.regex.Pattern

data class Email(val value: String) {

    companion object {
        /**
         * Only lowercase letters are accepted, so an address containing uppercase characters fails
         * to match.
         */
        val EMAIL_PATTERN: Pattern = Pattern.compile(
            "^([a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*" +
                "@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?)\$"
        )!!

        fun isValid(value: String?): Boolean =
            EMAIL_PATTERN.matcher(value).matches()
    }

    /**
     * Construction throws IllegalArgumentException, so every Email instance holds a matching
     * address.
     */
    init {
        require(isValid(value)) { "Invalid email $value" }
    }
}
