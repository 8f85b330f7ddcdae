/*
 * Builds FeedServiceImp for Toothpick from the scope it is given. The three dependencies are
 * looked up by class, and the new-items observable is looked up by the FeedScope qualifier's name.
 */
package com.peldavel.infrastructure.implementation.feed.service

import com.peldavel.infrastructure.auth.repository.SessionRepository
import com.peldavel.infrastructure.implementation.feed.di.FeedScope
import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.peldavel.infrastructure.implementation.feed.repository.FeedRepository
import com.peldavel.infrastructure.implementation.feed.repository.query.FeedQueryFactory

import io.reactivex.Observable

import toothpick.Factory
import toothpick.Scope

class `FeedServiceImp$$Factory` : Factory<FeedServiceImp> {
    override fun createInstance(scope: Scope): FeedServiceImp =
        this.getTargetScope(scope).run {
            val queryFactory = getInstance(FeedQueryFactory::class.java)
            val repository = getInstance(FeedRepository::class.java)
            val authRepository = getInstance(SessionRepository::class.java)
            // The lookup uses the raw Observable class, so the cast to the event type is unchecked
            // at runtime because of generic erasure.
            val newFeedItemsObservable = getInstance(Observable::class.java, FeedScope::class.java.name) as Observable<NewFeedItemsEvent>
            FeedServiceImp(queryFactory, repository, authRepository, newFeedItemsObservable)
        }

    /**
     * Returns the scope passed in unchanged, so dependencies resolve from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags report false, telling Toothpick that the class carries no singleton or scope
     * annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
