/*
 * Abstracts how a token-producing Maybe is chosen for a given AuthProvider.
 */
package com.peldavel.ctmood.auth

import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider

import io.reactivex.Maybe

interface TokenProviderFactory {

    fun newTokenProvider(provider: AuthProvider): Maybe<Token>
}
