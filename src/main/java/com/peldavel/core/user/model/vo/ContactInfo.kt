/*
 * An email is required, while the first and last names may be null.
 */
package com.peldavel.core.user.model.vo

data class ContactInfo(
    val email: Email,
    val firstName: FirstName?,
    val lastName: LastName?
)
