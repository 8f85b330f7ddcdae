/*
 * Each of the eight injected classes is matched by exact Class equality and gets a new member
 * injector instance on every call. A subclass of a listed class does not match its parent's entry
 * here. The when is the only lookup, so a class missing from it gets no injector from this
 * registry.
 */
package com.peldavel.ctmood.infrastructure

import com.peldavel.ctmood.presentation.auth.AuthFragment
import com.peldavel.ctmood.presentation.auth.`AuthFragment$$MemberInjector`
import com.peldavel.ctmood.presentation.base.view.BaseCompatActivity
import com.peldavel.ctmood.presentation.base.view.`BaseCompatActivity$$MemberInjector`
import com.peldavel.ctmood.presentation.base.view.BaseV4Fragment2
import com.peldavel.ctmood.presentation.base.view.`BaseV4Fragment2$$MemberInjector`
import com.peldavel.ctmood.presentation.main.feed.FeedFragment
import com.peldavel.ctmood.presentation.main.feed.`FeedFragment$$MemberInjector`
import com.peldavel.ctmood.presentation.main.profile.ProfileFragment
import com.peldavel.ctmood.presentation.main.profile.`ProfileFragment$$MemberInjector`
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.ctmood.presentation.root.`RootActivity$$MemberInjector`
import com.peldavel.infrastructure.implementation.feed.messaging.MessagingService
import com.peldavel.infrastructure.implementation.feed.messaging.`MessagingService$$MemberInjector`
import com.peldavel.infrastructure.implementation.user.sync.UserWorker
import com.peldavel.infrastructure.implementation.user.sync.`UserWorker$$MemberInjector`
import toothpick.MemberInjector
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry

/**
 * Hands Toothpick the member injector of each class it injects, since reflection is disabled. An
 * unknown class gets null, and Toothpick then tries the superclass.
 */
class MemberInjectorRegistry : AbstractMemberInjectorRegistry() {

    /**
     * The branches build injectors for different classes, so the result is cast; the cast holds
     * because a branch is taken only when clazz is the class its injector serves.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getMemberInjector(clazz: Class<T>): MemberInjector<T>? = when (clazz) {
        // To inject a new class, import it and its $$MemberInjector and add a line here; without
        // one, its members are left uninjected by this registry.
        AuthFragment::class.java -> `AuthFragment$$MemberInjector`()
        BaseCompatActivity::class.java -> `BaseCompatActivity$$MemberInjector`()
        BaseV4Fragment2::class.java -> `BaseV4Fragment2$$MemberInjector`()
        FeedFragment::class.java -> `FeedFragment$$MemberInjector`()
        ProfileFragment::class.java -> `ProfileFragment$$MemberInjector`()
        RootActivity::class.java -> `RootActivity$$MemberInjector`()
        // Infrastructure classes, a service and a worker, go through this registry as well as the
        // screens.
        MessagingService::class.java -> `MessagingService$$MemberInjector`()
        UserWorker::class.java -> `UserWorker$$MemberInjector`()
        else -> null
    } as MemberInjector<T>?
}
