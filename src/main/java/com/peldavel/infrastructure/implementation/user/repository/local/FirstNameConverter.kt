/*
 * Converts FirstName to its String value for the database and back again, returning null whenever
 * the input is null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.FirstName
import com.raizlabs.android.dbflow.converter.TypeConverter

class FirstNameConverter : TypeConverter<String, FirstName>() {
    override fun getDBValue(model: FirstName?) = model?.value
    override fun getModelValue(data: String?) = data?.let { FirstName(it) }
}
