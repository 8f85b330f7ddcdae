/*
 * Fills UserWorker's two injected fields from the passed Toothpick scope. These are the lateinit
 * properties that onPerformJob later reads, so this must run before the job starts.
 */
package com.peldavel.infrastructure.implementation.user.sync

import com.peldavel.infrastructure.implementation.user.repository.UserRepository
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactory

import toothpick.MemberInjector
import toothpick.Scope

/**
 * Required to use injections in workers
 */
internal class `UserWorker$$MemberInjector` : MemberInjector<UserWorker> {


    override fun inject(worker: UserWorker, scope: Scope) {
        worker.userQueryFactory = scope.getInstance(UserQueryFactory::class.java)
        worker.userRepository = scope.getInstance(UserRepository::class.java)
    }

}
