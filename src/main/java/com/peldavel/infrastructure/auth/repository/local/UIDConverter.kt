/*
 * Maps a UID to its string value and back for DBFlow columns, passing null through in both
 * directions.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.infrastructure.auth.UID
import com.raizlabs.android.dbflow.converter.TypeConverter

internal class UIDConverter : TypeConverter<String, UID>() {

    override fun getDBValue(model: UID?): String? = model?.value

    override fun getModelValue(data: String?): UID? = data?.let { UID(it) }
}
