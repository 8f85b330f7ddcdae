/*
 * Maps a Token to its string value and back for DBFlow columns, passing null through in both
 * directions.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.core.user.service.Token
import com.raizlabs.android.dbflow.converter.TypeConverter

internal class TokenConverter : TypeConverter<String, Token>() {

    override fun getDBValue(model: Token?): String? = model?.value

    override fun getModelValue(data: String?): Token? = data?.let { Token(it) }
}
