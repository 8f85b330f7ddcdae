/*
 * Qualifier marking the API base URL binding, kept visible at runtime.
 */
package com.peldavel.infrastructure.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier @Retention(AnnotationRetention.RUNTIME)
annotation class ApiUrl
