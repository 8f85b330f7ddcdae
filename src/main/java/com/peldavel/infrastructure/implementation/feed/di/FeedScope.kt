package com.peldavel.infrastructure.implementation.feed.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

//region qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedScope

//endregion
