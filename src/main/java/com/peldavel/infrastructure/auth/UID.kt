/*
 * Wraps a user identifier; construction fails when it is blank.
 */
package com.peldavel.infrastructure.auth

data class UID(val value: String) {

    init {
        require(value.isNotBlank())
    }

}
