/*
 * Builds UserApi by having the injected Retrofit create an implementation of that interface, and
 * each get call runs create again.
 */
package com.peldavel.infrastructure.implementation.user.di

import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit

internal class AuthApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<UserApi> {
    override fun get(): UserApi {
        return retrofit.create(UserApi::class.java)
    }
}
