/*
 * Wraps an access token string and rejects blank values at construction with an
 * IllegalArgumentException.
 */
package com.peldavel.core.user.service

data class Token(val value: String) {
    init {
        require(value.isNotBlank())
    }
}
