/*
 * DBFlow type converter storing Joda DateTime as epoch milliseconds in a Long column; null passes
 * through both ways.
 */
package com.peldavel.infrastructure.db

import com.raizlabs.android.dbflow.converter.TypeConverter

import org.joda.time.DateTime

class DateTimeConverter : TypeConverter<Long, DateTime>() {
    override fun getDBValue(model: DateTime?) = model?.millis
    override fun getModelValue(data: Long?) = data?.run { DateTime(this) }
}
