@file:JvmName("AuthInterceptorKt")

package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.infrastructure.auth.Session
import com.peldavel.infrastructure.implementation.user.repository.query.AUTHORIZED_HEADER_FIELDS
import okhttp3.Headers

/**
 * Returns false unless every name in AUTHORIZED_HEADER_FIELDS is present, so a partial set never
 * replaces stored credentials. Otherwise returns true if any of the three values differs.
 */
internal fun Headers.needToUpdate(session: Session.ActiveSession): Boolean {
    if (!names().containsAll(AUTHORIZED_HEADER_FIELDS)) return false

    return this["uid"] != session.uid.value ||
            this["client"] != session.client.value ||
            this["access-token"] != session.token.value
}
