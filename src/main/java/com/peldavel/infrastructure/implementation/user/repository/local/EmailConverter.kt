/*
 * Lets DBFlow store an Email as its plain String value and rebuild it on load, leaving nulls as
 * null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.Email
import com.raizlabs.android.dbflow.converter.TypeConverter

class EmailConverter : TypeConverter<String, Email>() {
    override fun getDBValue(model: Email?) = model?.value
    override fun getModelValue(data: String?) = data?.let { Email(it) }
}
