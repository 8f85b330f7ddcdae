/*
 * Names the fields that carry the user's authorization, and lists them in the order uid,
 * access-token, client.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

internal const val TOKEN_FIELD = "access-token"
internal const val UID_FIELD = "uid"
internal const val CLIENT_FIELD = "client"
internal val AUTHORIZED_HEADER_FIELDS =
        listOf(
                UID_FIELD,
                TOKEN_FIELD,
                CLIENT_FIELD
        )
