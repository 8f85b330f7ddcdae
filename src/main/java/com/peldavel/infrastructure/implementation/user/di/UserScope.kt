/*
 * Runtime qualifier that names the user SyncManager binding in UserModule.
 */
package com.peldavel.infrastructure.implementation.user.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
