/*
 * Collects one instance of each auth and user-profile JSON adapter in one list, so they can be
 * registered together.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.network.misc.JsonTypeAdapter

internal val authParsers = listOf<JsonTypeAdapter<out Any>>(
    TokenParser(),
    UIDParser(),
    ClientParser(),
    AuthProviderParser(),
    EmailParser(),
    UserIdParser(),
    FirstNameParser(),
    LastNameParser(),
    DepartmentParser(),
    PositionParser()
)
