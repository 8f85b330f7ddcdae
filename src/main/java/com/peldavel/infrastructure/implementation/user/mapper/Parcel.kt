/*
 * Writes user value objects into an Android Parcel and reads them back, with one write and read
 * pair per type. A null value is written as a sentinel int, a null string or a null serializable,
 * and each reader turns that back into null. The composite writers call the field writers in a
 * fixed order, and the matching reader must follow that order exactly because a Parcel is read
 * sequentially.
 */
package com.peldavel.infrastructure.implementation.user.mapper

import android.os.Parcel

import com.peldavel.core.user.model.vo.AdditionalInfo
import com.peldavel.core.user.model.vo.ContactInfo
import com.peldavel.core.user.model.vo.Department
import com.peldavel.core.user.model.vo.Email
import com.peldavel.core.user.model.vo.FirstName
import com.peldavel.core.user.model.vo.LastName
import com.peldavel.core.user.model.vo.Position
import com.peldavel.core.user.model.vo.UserId
import com.peldavel.infrastructure.parcel.NON_EXISTING_INT

import org.joda.time.DateTime

// A missing id is written as -1.
fun Parcel.write(id: UserId?) {
    writeInt(id?.id ?: NON_EXISTING_INT)
}

/**
 * Reading the sentinel gives null, which mirrors write(UserId?).
 */
fun Parcel.readUserId(): UserId? {
    val id = readInt()
    return if (id != NON_EXISTING_INT) UserId(id) else {
        null
    }
}

fun Parcel.write(info: ContactInfo?) {
    write(info?.email)
    write(info?.firstName)
    write(info?.lastName)
}

/**
 * All three strings are read even when the email is missing, so the parcel position stays aligned;
 * without an email the whole ContactInfo is null and the names are dropped.
 */
fun Parcel.readContactInfo(): ContactInfo? {
    val email = readEmail()
    val firstName = readFirstName()
    val lastName = readLastName()
    return if (email != null) ContactInfo(email, firstName, lastName) else {
        null
    }
}

fun Parcel.write(email: Email?) {
    writeString(email?.value)
}

fun Parcel.readEmail(): Email? {
    val value = readString()
    return if (value != null) Email(value) else null
}

fun Parcel.write(firstName: FirstName?) {
    writeString(firstName?.value)
}

fun Parcel.readFirstName(): FirstName? {
    val value = readString()
    return if (value != null) FirstName(value) else null
}

fun Parcel.write(lastName: LastName?) {
    writeString(lastName?.value)
}


fun Parcel.readLastName(): LastName? {
    val value = readString()
    return if (value != null) LastName(value) else null
}

fun Parcel.write(department: Department?) {
    writeString(department?.value)
}

fun Parcel.readDepartment(): Department? {
    val value = readString()
    return if (value != null) Department(value) else null
}

fun Parcel.write(position: Position?) {
    writeString(position?.value)
}

fun Parcel.readPosition(): Position? {
    val value = readString()
    return if (value != null) Position(value) else null
}




fun Parcel.write(additionalInfo: AdditionalInfo?) {
    writeSerializable(additionalInfo?.createdAt)
    writeSerializable(additionalInfo?.updatedAt)
    write(additionalInfo?.department)
    write(additionalInfo?.position)
}

/**
 * Reads the two timestamps, the department and the position in write order; createdAt is required,
 * so a parcel written from a null AdditionalInfo yields null here.
 */
fun Parcel.readAdditionalInfo(): AdditionalInfo? {
    val createdAt = readSerializable() as? DateTime
    val updatedAt = readSerializable() as? DateTime
    val department = readDepartment()
    val position = readPosition()
    return if (createdAt != null) {
        AdditionalInfo(
            createdAt = createdAt,
            updatedAt = updatedAt,
            department = department,
            position = position
        )
    } else {
        null
    }
}
