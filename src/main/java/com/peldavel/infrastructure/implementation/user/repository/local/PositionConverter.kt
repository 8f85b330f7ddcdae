/*
 * Lets DBFlow store a Position as its plain String value and rebuild it on load, leaving nulls as
 * null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.Position
import com.raizlabs.android.dbflow.converter.TypeConverter

class PositionConverter : TypeConverter<String, Position>() {
    override fun getDBValue(model: Position?) = model?.value
    override fun getModelValue(data: String?) = data?.let { Position(it) }
}
