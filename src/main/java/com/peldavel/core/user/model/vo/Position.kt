/*
 * Wraps a job position; construction throws if it is blank.
 */
package com.peldavel.core.user.model.vo

data class Position(val value: String) {
    init {
        require(!value.isBlank())
    }
}
