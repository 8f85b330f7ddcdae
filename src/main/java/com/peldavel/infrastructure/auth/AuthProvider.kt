/*
 * Lists the sign-in providers a session can record; there is one.
 */
package com.peldavel.infrastructure.auth

enum class AuthProvider {
    OFFICE_365
}
