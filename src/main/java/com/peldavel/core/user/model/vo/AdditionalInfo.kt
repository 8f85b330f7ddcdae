/*
 * Only createdAt is required; the update time, department and position may be null.
 */
package com.peldavel.core.user.model.vo

import org.joda.time.DateTime

data class AdditionalInfo(
    val createdAt: DateTime,
    val updatedAt: DateTime?,
    val department: Department?,
    val position: Position?
)
