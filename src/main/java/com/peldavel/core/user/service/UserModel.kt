/*
 * Carries a user's id, contact info and additional info as an immutable value that Android can
 * pass through a Parcel, and can be built directly from a User entity. writeToParcel and the
 * private Parcel constructor use the mapper extensions in the same fixed order (id, contact info,
 * then additional info), so changing one side requires the same change on the other.
 */
package com.peldavel.core.user.service

import android.os.Parcel
import android.os.Parcelable

import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.model.vo.AdditionalInfo
import com.peldavel.core.user.model.vo.ContactInfo
import com.peldavel.core.user.model.vo.UserId
import com.peldavel.infrastructure.implementation.user.mapper.readAdditionalInfo
import com.peldavel.infrastructure.implementation.user.mapper.readContactInfo
import com.peldavel.infrastructure.implementation.user.mapper.readUserId
import com.peldavel.infrastructure.implementation.user.mapper.write

data class UserModel(
    val id: UserId,
    val contactInfo: ContactInfo,
    val additionalInfo: AdditionalInfo
) : Parcelable {
    constructor(user: User) : this(user.identifier(), user.contactInfo(), user.additionalInfo())

    /**
     * Each !! throws if a mapper read returns null, so a malformed parcel fails instead of
     * producing a partial model.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readUserId()!!,
        parcel.readContactInfo()!!,
        parcel.readAdditionalInfo()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        write(id)
        write(contactInfo)
        write(additionalInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
