/*
 * Pairs a token with the AuthProvider it belongs to, as the input for UserService.login.
 */
package com.peldavel.core.user.service

import com.peldavel.infrastructure.auth.AuthProvider

data class TokenCredentials(val token: Token,
                            val provider: AuthProvider)
