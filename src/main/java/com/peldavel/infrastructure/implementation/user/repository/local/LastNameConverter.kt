/*
 * Converts LastName to its String value for the database and back again, returning null whenever
 * the input is null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.LastName
import com.raizlabs.android.dbflow.converter.TypeConverter

class LastNameConverter : TypeConverter<String, LastName>() {
    override fun getDBValue(model: LastName?) = model?.value
    override fun getModelValue(data: String?) = data?.let { LastName(it) }
}
