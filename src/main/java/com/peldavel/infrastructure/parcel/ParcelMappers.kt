/*
 * Adds Parcel extensions that read a primitive or serialized value, return null when it equals a
 * sentinel ("not existing") value, and otherwise pass it to a mapper. DateTime is written and read
 * through Java serialization. Values must be read in the order they were written.
 */
package com.peldavel.infrastructure.parcel

import android.os.Parcel

import java.io.Serializable

import org.joda.time.DateTime

const val NON_EXISTING_INT = -1
const val NON_EXISTING_LONG = -1L
val NON_EXISTING_FLOAT = Float.NaN
val NON_EXISTING_DOUBLE = Double.NaN

fun Parcel.readDatetime(): DateTime? = readSerializable() as? DateTime
fun Parcel.write(value: DateTime?) = writeSerializable(value)

fun <T> Parcel.readIntAndMap(
    notExistsId: Int = NON_EXISTING_INT,
    mapper: (Int) -> T
): T? {
    val fromInt = readInt()
    // With the default -1, reading -1 returns null without calling mapper. Reading 5 returns
    // mapper(5).
    return if (fromInt == notExistsId) null else mapper(fromInt)
}

fun <T> Parcel.readLongAndMap(
    notExistsId: Long = NON_EXISTING_LONG,
    mapper: (Long) -> T
): T? {
    val fromLong = readLong()
    return if (fromLong == notExistsId) null else mapper(fromLong)
}

fun <T> Parcel.readStringAndMap(mapper: (String) -> T): T? = readString()?.let(mapper)

fun <T> Parcel.readFloatAndMap(
    notExistsFloat: Float = NON_EXISTING_FLOAT,
    mapper: (Float) -> T
): T? {
    val fromFloat = readFloat()
    // NaN never equals itself, so the default NaN sentinel only matches through the isNaN check. A
    // custom sentinel still maps NaN to null.
    return if (fromFloat == notExistsFloat || fromFloat.isNaN()) null else mapper(fromFloat)
}

fun <T> Parcel.readDoubleAndMap(
    notExistsDouble: Double = NON_EXISTING_DOUBLE,
    mapper: (Double) -> T
): T? {
    val fromDouble = readDouble()
    return if (fromDouble == notExistsDouble || fromDouble.isNaN()) null else mapper(fromDouble)
}

fun <T> Parcel.readSerializableAndMap(mapper: (Serializable) -> T): T? {
    val serializable = readSerializable()
    return serializable?.let(mapper)
}
