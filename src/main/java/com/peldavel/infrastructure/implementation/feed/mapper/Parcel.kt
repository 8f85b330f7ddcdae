/*
 * Writes and reads nullable feed value objects to and from a Parcel. A null FeedId is written as
 * NON_EXISTING_INT and read back as null. Reads must follow the same order as writes.
 */
package com.peldavel.infrastructure.implementation.feed.mapper

import android.os.Parcel
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Question
import com.peldavel.infrastructure.parcel.NON_EXISTING_INT

fun Parcel.write(id: FeedId?) {
    writeInt(id?.id ?: NON_EXISTING_INT)
}

fun Parcel.write(question: Question?) {
    writeString(question?.text)
}

fun Parcel.readFeedId(): FeedId? {
    // A FeedId whose id equals NON_EXISTING_INT also reads back as null.
    return readInt().takeIf { it != NON_EXISTING_INT }?.let(::FeedId)
}

fun Parcel.readQuestion(): Question? {
    return readString()?.let(::Question)
}
