/*
 * Receives Firebase Cloud Messaging pushes. A notification tagged "updates" becomes a
 * NewFeedItemsEvent on a relay, and any other message is only logged. onCreate runs the Toothpick
 * injector, which fills scope. onDestroy releases the injector before the superclass teardown. The
 * relay is looked up from scope on every access, so it depends on inject having run first; reading
 * the lateinit scope earlier throws.
 */
package com.peldavel.infrastructure.implementation.feed.messaging

import android.app.Service
import com.peldavel.infrastructure.implementation.feed.di.FeedMessagingScope
import com.peldavel.infrastructure.implementation.feed.dto.NewFeedItemsEvent
import com.peldavel.infrastructure.logger.i
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.rxrelay2.Relay
import com.oliynick.max.toothpickadapter.injector.Injector
import com.oliynick.max.toothpickadapter.injector.ServiceInjector
import javax.inject.Inject
import toothpick.Scope

class MessagingService : FirebaseMessagingService() {

    @Inject internal lateinit var scope: Scope

    private val injector : Injector<Service> by lazy {
        ServiceInjector.newInstance(this)
    }

    override fun onCreate() {
        super.onCreate()
        injector.inject(this)
    }

    override fun onDestroy() {
        injector.onDestroy(this)
        super.onDestroy()
    }

    // The relay is bound in the scope under the FeedMessagingScope qualifier name
    @Suppress("UNCHECKED_CAST")
    private val messagingRelay : Relay<NewFeedItemsEvent>
        get() = scope.getInstance(Relay::class.java, FeedMessagingScope::class.java.name) as Relay<NewFeedItemsEvent>

    override fun onMessageReceived(message : RemoteMessage) {
        // A data-only message has no notification, so the tag is null and falls into the else
        // branch.
        when(message.notification?.tag) {
            NEW_QUESTIONS_AVAILABLE_TAG -> messagingRelay.accept(NewFeedItemsEvent)
            else -> i("Got unknown notification, proceeding")
        }
    }

    private companion object {
        const val NEW_QUESTIONS_AVAILABLE_TAG = "updates"
    }
}
