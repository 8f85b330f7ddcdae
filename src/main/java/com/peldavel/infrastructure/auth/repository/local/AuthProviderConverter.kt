/*
 * DBFlow converter that stores AuthProvider as its enum ordinal.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.infrastructure.auth.AuthProvider
import com.raizlabs.android.dbflow.converter.TypeConverter

class AuthProviderConverter : TypeConverter<Int, AuthProvider>() {

    /**
     * Null is stored as -1, which getModelValue turns back into null; for example, the third
     * constant is stored as 2.
     */
    override fun getDBValue(model: AuthProvider?): Int? = model?.ordinal ?: -1

    override fun getModelValue(data: Int?): AuthProvider? {
        return data?.takeIf { i -> i >= 0 }?.let {
            AuthProvider.values()[it]
        }
    }
}
