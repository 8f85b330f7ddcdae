/*
 * A runtime-retained qualifier naming the relay and Observable bound for pending results.
 */
package com.peldavel.presentation.transport

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class PendingResult
