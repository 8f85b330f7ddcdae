/*
 * Builds the database-backed session repository and connects it to networking. An AuthInterceptor
 * wrapping the repository is added to both the request and response interceptor lists of the
 * injected NetworkInterceptor.
 */
package com.peldavel.infrastructure.auth.di

import android.content.Context
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.auth.repository.local.DbSessionRepositoryImp
import com.peldavel.infrastructure.implementation.user.repository.remote.AuthInterceptor
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import javax.inject.Inject
import javax.inject.Provider

class SessionRepositoryProvider @Inject constructor(
        private val context: Context,
        private val networkInterceptor: NetworkInterceptor)
    : Provider<SessionRepository> {

    override fun get(): SessionRepository {
        val repository: SessionRepository = DbSessionRepositoryImp(context)
        // One interceptor instance is registered in both lists, so request and response handling
        // share the same repository.
        AuthInterceptor(repository).also {
            networkInterceptor.requestInterceptors.add(it)
            networkInterceptor.responseInterceptors.add(it)
        }
        return repository
    }
}
