/*
 * Finds, for a class Toothpick asks about, the factory that builds its instances, by matching the
 * requested Class against a fixed list of the app's injectable classes from both the ctmood and
 * infrastructure packages. getFactory is the only entry point: each match creates a fresh object
 * of the paired `$$Factory` class and returns it cast to Factory<T>, and nothing is kept between
 * calls. Lookups are independent of each other, so they may come in any order and any number of
 * times.
 */
package com.peldavel.ctmood.infrastructure

import com.peldavel.ctmood.auth.TokenProviderFactoryImpl
import com.peldavel.ctmood.auth.`TokenProviderFactoryImpl$$Factory`
import com.peldavel.ctmood.presentation.auth.AuthFragment
import com.peldavel.ctmood.presentation.auth.`AuthFragment$$Factory`
import com.peldavel.ctmood.presentation.auth.AuthModelImp
import com.peldavel.ctmood.presentation.auth.`AuthModelImp$$Factory`
import com.peldavel.ctmood.presentation.auth.AuthNavigatorImp
import com.peldavel.ctmood.presentation.auth.`AuthNavigatorImp$$Factory`
import com.peldavel.ctmood.presentation.main.feed.FeedFragment
import com.peldavel.ctmood.presentation.main.feed.`FeedFragment$$Factory`
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp
import com.peldavel.ctmood.presentation.main.feed.`FeedModelImp$$Factory`
import com.peldavel.ctmood.presentation.main.feed.FeedNavigatorImp
import com.peldavel.ctmood.presentation.main.feed.`FeedNavigatorImp$$Factory`
import com.peldavel.ctmood.presentation.main.feed.IntentCommandObservableProvider
import com.peldavel.ctmood.presentation.main.feed.`IntentCommandObservableProvider$$Factory`
import com.peldavel.ctmood.presentation.main.profile.ProfileFragment
import com.peldavel.ctmood.presentation.main.profile.`ProfileFragment$$Factory`
import com.peldavel.ctmood.presentation.main.profile.ProfileModelImp
import com.peldavel.ctmood.presentation.main.profile.`ProfileModelImp$$Factory`
import com.peldavel.ctmood.presentation.main.profile.ProfileNavigatorImp
import com.peldavel.ctmood.presentation.main.profile.`ProfileNavigatorImp$$Factory`
import com.peldavel.ctmood.presentation.root.RootActivity
import com.peldavel.ctmood.presentation.root.`RootActivity$$Factory`
import com.peldavel.ctmood.presentation.root.RootModelImp
import com.peldavel.ctmood.presentation.root.`RootModelImp$$Factory`
import com.peldavel.ctmood.presentation.root.RootNavigatorImp
import com.peldavel.ctmood.presentation.root.`RootNavigatorImp$$Factory`
import com.peldavel.infrastructure.app.AppLifecycleManagerImp
import com.peldavel.infrastructure.app.`AppLifecycleManagerImp$$Factory`
import com.peldavel.infrastructure.auth.di.SessionRepositoryProvider
import com.peldavel.infrastructure.auth.di.`SessionRepositoryProvider$$Factory`
import com.peldavel.infrastructure.bus.event.RxEventService
import com.peldavel.infrastructure.bus.event.`RxEventService$$Factory`
import com.peldavel.infrastructure.implementation.feed.di.FeedApiProvider
import com.peldavel.infrastructure.implementation.feed.di.`FeedApiProvider$$Factory`
import com.peldavel.infrastructure.implementation.feed.di.NewFeedItemObservableProvider
import com.peldavel.infrastructure.implementation.feed.di.`NewFeedItemObservableProvider$$Factory`
import com.peldavel.infrastructure.implementation.feed.messaging.MessagingService
import com.peldavel.infrastructure.implementation.feed.messaging.`MessagingService$$Factory`
import com.peldavel.infrastructure.implementation.feed.repository.FeedRepositoryImp
import com.peldavel.infrastructure.implementation.feed.repository.`FeedRepositoryImp$$Factory`
import com.peldavel.infrastructure.implementation.feed.repository.query.FeedQueryFactoryImp
import com.peldavel.infrastructure.implementation.feed.repository.query.`FeedQueryFactoryImp$$Factory`
import com.peldavel.infrastructure.implementation.feed.service.FeedServiceImp
import com.peldavel.infrastructure.implementation.feed.service.`FeedServiceImp$$Factory`
import com.peldavel.infrastructure.implementation.user.di.AuthApiProvider
import com.peldavel.infrastructure.implementation.user.di.`AuthApiProvider$$Factory`
import com.peldavel.infrastructure.implementation.user.repository.UserRepositoryImp
import com.peldavel.infrastructure.implementation.user.repository.`UserRepositoryImp$$Factory`
import com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactoryImp
import com.peldavel.infrastructure.implementation.user.repository.query.`UserQueryFactoryImp$$Factory`
import com.peldavel.infrastructure.implementation.user.repository.remote.AuthInterceptor
import com.peldavel.infrastructure.implementation.user.repository.remote.`AuthInterceptor$$Factory`
import com.peldavel.infrastructure.implementation.user.service.UserServiceImp
import com.peldavel.infrastructure.implementation.user.service.`UserServiceImp$$Factory`
import com.peldavel.infrastructure.implementation.user.sync.UserSyncManager
import com.peldavel.infrastructure.implementation.user.sync.`UserSyncManager$$Factory`
import com.peldavel.infrastructure.network.di.OkHttpClientProvider
import com.peldavel.infrastructure.network.di.`OkHttpClientProvider$$Factory`
import com.peldavel.infrastructure.network.di.RetrofitProvider
import com.peldavel.infrastructure.network.di.`RetrofitProvider$$Factory`
import com.peldavel.infrastructure.network.interceptor.AppInterceptor
import com.peldavel.infrastructure.network.interceptor.`AppInterceptor$$Factory`
import com.peldavel.infrastructure.network.interceptor.NetworkInterceptor
import com.peldavel.infrastructure.network.interceptor.`NetworkInterceptor$$Factory`
import com.peldavel.infrastructure.network.service.NetworkServiceImp
import com.peldavel.infrastructure.network.service.`NetworkServiceImp$$Factory`
import toothpick.Factory
import toothpick.registries.factory.AbstractFactoryRegistry

/**
 * Hands Toothpick the factory of each class it may create, since reflection is disabled. An
 * unknown class gets null, and Toothpick then fails with NoFactoryFoundException.
 */
class FactoryRegistry : AbstractFactoryRegistry() {

    /**
     * The when result is typed as a factory of some unknown class, and the cast to Factory<T>?
     * cannot be checked at runtime because T is erased, hence the suppression; a null from else
     * passes the cast unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getFactory(clazz: Class<T>): Factory<T>? = when (clazz) {
        // Each branch must name a class and its own factory. Pairing AuthFragment with
        // AuthModelImp's factory, for example, would still pass the unchecked cast and fail only
        // later, where Toothpick uses the created object as an AuthFragment.
        TokenProviderFactoryImpl::class.java -> `TokenProviderFactoryImpl$$Factory`()
        AuthFragment::class.java -> `AuthFragment$$Factory`()
        AuthModelImp::class.java -> `AuthModelImp$$Factory`()
        AuthNavigatorImp::class.java -> `AuthNavigatorImp$$Factory`()
        // Three classes share the simple name LifecycleDispatcherProvider, so they are fully
        // qualified.
        com.peldavel.ctmood.presentation.auth.LifecycleDispatcherProvider::class.java ->
            com.peldavel.ctmood.presentation.auth.`LifecycleDispatcherProvider$$Factory`()
        // Branch order does not change any result, since the listed classes are distinct and when
        // stops at the first equal one; a duplicated entry would be shadowed by the earlier one.
        FeedFragment::class.java -> `FeedFragment$$Factory`()
        FeedModelImp::class.java -> `FeedModelImp$$Factory`()
        FeedNavigatorImp::class.java -> `FeedNavigatorImp$$Factory`()
        IntentCommandObservableProvider::class.java -> `IntentCommandObservableProvider$$Factory`()
        com.peldavel.ctmood.presentation.main.feed.LifecycleDispatcherProvider::class.java ->
            com.peldavel.ctmood.presentation.main.feed.`LifecycleDispatcherProvider$$Factory`()
        // Each screen's fragment, model and navigator are listed side by side, but they resolve
        // independently: dropping one branch leaves only that class unresolvable here.
        ProfileFragment::class.java -> `ProfileFragment$$Factory`()
        ProfileModelImp::class.java -> `ProfileModelImp$$Factory`()
        ProfileNavigatorImp::class.java -> `ProfileNavigatorImp$$Factory`()
        RootActivity::class.java -> `RootActivity$$Factory`()
        RootModelImp::class.java -> `RootModelImp$$Factory`()
        RootNavigatorImp::class.java -> `RootNavigatorImp$$Factory`()
        // Matching uses Class equality, so each of the three LifecycleDispatcherProvider branches
        // matches only its own package's class, and asking for one never yields another's factory.
        com.peldavel.ctmood.presentation.root.LifecycleDispatcherProvider::class.java ->
            com.peldavel.ctmood.presentation.root.`LifecycleDispatcherProvider$$Factory`()
        // From here on the keys come from the com.peldavel.infrastructure packages and resolve
        // exactly like the app's own classes, so a new injectable class in either package tree
        // needs its own branch or it reaches else.
        AppLifecycleManagerImp::class.java -> `AppLifecycleManagerImp$$Factory`()
        SessionRepositoryProvider::class.java -> `SessionRepositoryProvider$$Factory`()
        RxEventService::class.java -> `RxEventService$$Factory`()
        FeedApiProvider::class.java -> `FeedApiProvider$$Factory`()
        NewFeedItemObservableProvider::class.java -> `NewFeedItemObservableProvider$$Factory`()
        MessagingService::class.java -> `MessagingService$$Factory`()
        // A new factory object is created on every matching call, so nothing in this registry is
        // shared between two lookups of the same class.
        FeedRepositoryImp::class.java -> `FeedRepositoryImp$$Factory`()
        FeedQueryFactoryImp::class.java -> `FeedQueryFactoryImp$$Factory`()
        FeedServiceImp::class.java -> `FeedServiceImp$$Factory`()
        AuthApiProvider::class.java -> `AuthApiProvider$$Factory`()
        UserRepositoryImp::class.java -> `UserRepositoryImp$$Factory`()
        UserQueryFactoryImp::class.java -> `UserQueryFactoryImp$$Factory`()
        AuthInterceptor::class.java -> `AuthInterceptor$$Factory`()
        UserServiceImp::class.java -> `UserServiceImp$$Factory`()
        UserSyncManager::class.java -> `UserSyncManager$$Factory`()
        OkHttpClientProvider::class.java -> `OkHttpClientProvider$$Factory`()
        RetrofitProvider::class.java -> `RetrofitProvider$$Factory`()
        AppInterceptor::class.java -> `AppInterceptor$$Factory`()
        NetworkInterceptor::class.java -> `NetworkInterceptor$$Factory`()
        // Lookup walks the branches in order, so a class at the end such as NetworkServiceImp
        // costs 37 equality checks; a subclass or interface of a listed class equals none of them
        // and falls through to else.
        NetworkServiceImp::class.java -> `NetworkServiceImp$$Factory`()
        else -> null
    } as Factory<T>?
}
