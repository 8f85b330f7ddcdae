/*
 * Toothpick builds NewFeedItemObservableProvider through this factory, taking the messaging
 * observable from the scope it is given. getTargetScope returns that scope unchanged. Both
 * annotation flags are false, so FeedModule's binding decides caching.
 */
package com.peldavel.infrastructure.implementation.feed.di

import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import io.reactivex.Observable
import toothpick.Factory
import toothpick.Scope

/**
 * Provides a factory that can build a [NewFeedItemObservableProvider]
 * object.
 */
@Suppress("ClassName")
internal class `NewFeedItemObservableProvider$$Factory` : Factory<NewFeedItemObservableProvider> {

    /**
     * Generic types are erased, so the cast below is unchecked at runtime; a stream of another
     * element type fails only when its items are consumed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): NewFeedItemObservableProvider {
        val targetScope = getTargetScope(scope)
        // Looked up under FeedMessagingScope's fully qualified class name, which withName binds under.
        val messagingObservable = targetScope.getInstance(Observable::class.java,
            FeedMessagingScope::class.java.name
        ) as Observable<NewFeedItemsEvent>
        return NewFeedItemObservableProvider(messagingObservable)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
