package com.peldavel.ctmood.presentation.main.feed

import com.peldavel.core.feed.service.FeedService
import com.peldavel.ctmood.presentation.main.feed.FeedModelImp.RefreshFeedCommand

import io.reactivex.Observable

import toothpick.Factory
import toothpick.Scope

class `FeedModelImp$$Factory` : Factory<FeedModelImp> {
  /**
   * Creates an instance of [.targetClass].
   *
   * @param scope the scope in which look for injected dependencies.
   * @return an instance of [.targetClass].
   */
  override fun createInstance(scope: Scope): FeedModelImp {
    // Dependencies are resolved from the given scope, because getTargetScope returns it unchanged.
    val targetScope = getTargetScope(scope)
    val feedService = targetScope.getInstance(FeedService::class.java)
    val feedNavigator = targetScope.getInstance(FeedNavigator::class.java)
    // The generic type is erased, so this returns whatever raw Observable is bound in scope.
    // FeedModule binds it to IntentCommandObservableProvider.
    val intentObservable = targetScope.getInstance(Observable::class.java) as Observable<RefreshFeedCommand>
    return FeedModelImp(
        feedService,
        feedNavigator,
        intentObservable
    )
  }

  /**
   * @return whether or not an instance of [.targetClass] annotated
   * with [Scope] itself has its own scope annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    // FeedModelImp carries no scope annotation. Its single instance per scope comes from
    // FeedModule's singletonInScope binding.
    return false
  }

  /**
   * @return the scope to use to resolve dependencies of an instance of [.targetClass]
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * @return whether or not an instance of [.targetClass] annotated
   * with [ProvidesSingletonInScope] itself has its own [ProvidesSingletonInScope] annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
