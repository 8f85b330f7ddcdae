/*
 * Carries a feed's id, question and creation time between Android components as a Parcelable, and
 * leaves out the reaction. It is built either from a Feed entity or, through CREATOR, from a
 * parcel.
 */
package com.peldavel.core.feed.service

import android.os.Parcel
import android.os.Parcelable

import com.peldavel.core.feed.model.entity.Feed
import com.peldavel.core.feed.model.vo.FeedId
import com.peldavel.core.feed.model.vo.Question
import com.peldavel.infrastructure.implementation.feed.mapper.readFeedId
import com.peldavel.infrastructure.implementation.feed.mapper.readQuestion
import com.peldavel.infrastructure.implementation.feed.mapper.write
import com.peldavel.infrastructure.parcel.readDatetime
import com.peldavel.infrastructure.parcel.write

import org.joda.time.DateTime

// Service model
data class FeedModel(val id: FeedId, val question: Question, val createdAt: DateTime) : Parcelable {
    constructor(feed: Feed) : this(feed.identifier(), feed.question(), feed.createdAt())

    /**
     * Reads the values in the order writeToParcel writes them: id, question, then time. Changing
     * one order without the other reads the fields wrongly. Each !! turns a null read into a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readFeedId()!!,
            question = parcel.readQuestion()!!,
            createdAt = parcel.readDatetime()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.write(id)
        parcel.write(question)
        parcel.write(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedModel> {
        override fun createFromParcel(parcel: Parcel): FeedModel = FeedModel(parcel)
        override fun newArray(size: Int): Array<FeedModel?> = arrayOfNulls(size)
    }
}
