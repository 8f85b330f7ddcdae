/*
 * Toothpick bindings for the feed scope: any Observable request resolves through
 * IntentCommandObservableProvider, with the result kept once per scope, and the feed model and
 * navigator map to their implementations as scope singletons.
 */
package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.presentation.lifecycle.LifecycleDispatcher

import io.reactivex.Observable

import toothpick.config.Module

object FeedModule : Module() {

  init {
    bind(Observable::class.java)
        .toProvider(IntentCommandObservableProvider::class.java)
        .providesSingletonInScope()

    bind(FeedItemModel::class.java)
        .to(FeedModelImp::class.java)
        .singletonInScope()

    bind(FeedNavigator::class.java)
        .to(FeedNavigatorImp::class.java)
        .singletonInScope()

    bind(LifecycleDispatcher::class.java)
        .toProvider(LifecycleDispatcherProvider::class.java)
        .instancesInScope()
  }
}
