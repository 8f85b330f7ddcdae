package com.peldavel.core.user.model.vo

import java.util.regex.Pattern

data class Email(val value: String) {

    companion object {
        /**
         * Letters match in either case, so an address written with capitals is accepted too.
         */
        val EMAIL_PATTERN: Pattern = Pattern.compile(
            "^([a-z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_`{|}~-]+)*" +
                "@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?)\$",
            Pattern.CASE_INSENSITIVE
        )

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
