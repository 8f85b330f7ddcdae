/*
 * Creates UserQueryFactoryImp for Toothpick. It resolves UserApi, SessionRepository and Context
 * from the given scope, in that order, and passes them to the constructor.
 */
package com.peldavel.infrastructure.implementation.user.repository.query

import android.content.Context
import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.user.repository.remote.UserApi
import toothpick.Factory
import toothpick.Scope

class `UserQueryFactoryImp$$Factory` : Factory<UserQueryFactoryImp> {
  override fun createInstance(scope: Scope): UserQueryFactoryImp {
    val targetScope = getTargetScope(scope)
    val api = targetScope.getInstance(UserApi::class.java)
    val sessionRepository = targetScope.getInstance(SessionRepository::class.java)
    val context = targetScope.getInstance(Context::class.java)
    return UserQueryFactoryImp(api, sessionRepository, context)
  }

  /**
   * The scope passed in is used unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both annotation checks return false, so this factory declares no scope binding and no
   * singleton caching.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
