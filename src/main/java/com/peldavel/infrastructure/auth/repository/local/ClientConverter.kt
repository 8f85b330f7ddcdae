/*
 * DBFlow converter that stores a Client as its value string and rebuilds it with Client(value);
 * null stays null in both directions.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.infrastructure.auth.Client
import com.raizlabs.android.dbflow.converter.TypeConverter

class ClientConverter : TypeConverter<String, Client>() {

    override fun getDBValue(model: Client?): String? = model?.value

    override fun getModelValue(data: String?): Client? {
        return data?.let { Client(it) }
    }
}
