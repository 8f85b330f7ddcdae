/*
 * Login body that Gson writes as {"user": {"provider": ..., "token": ...}}; the private
 * constructor leaves newInstance as the only way to build one, nesting provider and token in
 * UserInfo.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.service.Token
import com.peldavel.infrastructure.auth.AuthProvider
import com.google.gson.annotations.SerializedName

class LoginRequest private constructor(
    @SerializedName("user")
    val userInfo: UserInfo
) {

    class UserInfo(
        @SerializedName("provider")
        val provider: AuthProvider,
        @SerializedName("token")
        val token: Token
    )

    companion object {

        fun newInstance(provider: AuthProvider, token: Token): LoginRequest {
            return LoginRequest(
                UserInfo(provider, token)
            )
        }
    }
}
