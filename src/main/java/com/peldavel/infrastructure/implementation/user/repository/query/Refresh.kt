/*
 * Fetches the user's profile from the API, converts its data into a User entity, and saves that
 * entity locally through UserPo. Subscription runs on the io scheduler.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context

import com.peldavel.core.user.model.entity.User
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import com.peldavel.infrastructure.network.misc.ApiSingleQuery

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class Refresh(
        private val api: UserApi,
        context: Context
) : ApiSingleQuery<User>(context) {

    override fun apiCall(): Single<User> =
            api.profile()
                    .map { it.data.toEntity() }
                    .flatMap { user ->
                        UserPo(user)
                                .save()
                                .map { user }
                    }
                    .subscribeOn(Schedulers.io())

}
