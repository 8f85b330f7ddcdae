/*
 * Toothpick factory that builds UserSyncManager with the WorkManager taken from the given scope.
 * It keeps no instance, and with both annotation flags false the result is not tied to a scope.
 */
package com.peldavel.infrastructure.implementation.user.sync

import androidx.work.WorkManager

import toothpick.Factory
import toothpick.Scope

internal class `UserSyncManager$$Factory` : Factory<UserSyncManager> {


    override fun hasScopeAnnotation() = false


    override fun createInstance(scope: Scope) = UserSyncManager(getTargetScope(scope).getInstance(WorkManager::class.java))


    override fun getTargetScope(scope: Scope) = scope


    override fun hasProvidesSingletonInScopeAnnotation() = false
}
