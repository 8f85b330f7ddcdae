/*
 * Stores a UserId as its Int id and rebuilds it from that integer; a null on either side stays
 * null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.UserId
import com.raizlabs.android.dbflow.converter.TypeConverter

class UserIdConverter : TypeConverter<Int, UserId>() {
    override fun getDBValue(model: UserId?) = model?.id
    override fun getModelValue(data: Int?) = data?.let { UserId(it) }
}
