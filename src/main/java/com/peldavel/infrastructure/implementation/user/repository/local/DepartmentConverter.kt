/*
 * Maps Department to and from the String column DBFlow stores, with a null on either side passing
 * through as null.
 */
package com.peldavel.infrastructure.implementation.user.repository.local

import com.peldavel.core.user.model.vo.Department
import com.raizlabs.android.dbflow.converter.TypeConverter

class DepartmentConverter : TypeConverter<String, Department>() {
    override fun getDBValue(model: Department?) = model?.value
    override fun getModelValue(data: String?) = data?.let { Department(it) }
}
