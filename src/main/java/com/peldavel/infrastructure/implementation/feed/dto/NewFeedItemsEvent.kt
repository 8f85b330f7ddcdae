/*
 * A stateless Event singleton; every publication sends the same instance, carrying no payload.
 */
package com.peldavel.infrastructure.implementation.feed.dto

import com.peldavel.infrastructure.bus.event.Event

object NewFeedItemsEvent : Event()
