/*
 * Runs one user refresh as background work. The query factory supplies a refresh query, the
 * repository stores the result, and onPerformJob blocks until the store finishes. Both lateinit
 * fields must be set by the member injector before onPerformJob runs, or reading them throws.
 */
package com.peldavel.infrastructure.implementation.user.sync

import android.content.Context

import androidx.work.WorkerParameters

import com.peldavel.infrastructure.implementation.user.repository.UserRepository
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactory
import com.peldavel.infrastructure.sync.BaseAuthorizedWorker

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

internal class UserWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseAuthorizedWorker(appContext, workerParams) {


    companion object {
        /**
         * The name is built from the Class's toString, giving "class
         * com.peldavel.infrastructure.implementation.user.sync.UserWorker.sync".
         */
        val TAG = "${UserWorker::class.java}.sync"
    }


    @Inject
    internal lateinit var userQueryFactory: UserQueryFactory


    @Inject
    internal lateinit var userRepository: UserRepository


    override fun onPerformJob() {
        userRepository
            .store(userQueryFactory.refresh())
            .observeOn(Schedulers.trampoline())
            .ignoreElement()
            .blockingAwait()
    }
}
