package com.peldavel.infrastructure.implementation.user.repository.query

import toothpick.Factory
import toothpick.Scope

/**
 * The parameters are passed in constructor order: api, session repository, then context.
 */
public class `UserQueryFactoryImp$$Factory` : Factory<com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactoryImp> {
  override public fun createInstance(scope: Scope): com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactoryImp {
    // Dependencies are resolved from the scope passed in, because no target scope is declared.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.peldavel.infrastructure.implementation.user.repository.remote.UserApi::class.java)
    val param2 = targetScope.getInstance(com.peldavel.infrastructure.auth.repository.SessionRepository::class.java)
    val param3 = targetScope.getInstance(android.content.Context::class.java)
    return com.peldavel.infrastructure.implementation.user.repository.query.UserQueryFactoryImp(param1, param2, param3)
  }

  override public fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so the factory is not tied to a scope and no instance is cached.
   */
  override public fun hasScopeAnnotation(): Boolean {
    return false
  }

  override public fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
