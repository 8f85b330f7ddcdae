/*
 * Wraps a user id; construction throws on zero or negative values.
 */
package com.peldavel.core.user.model.vo

data class UserId(val id: Int) {
    init {
        require(id > 0) { "Invalid id, was $id" }
    }
}
