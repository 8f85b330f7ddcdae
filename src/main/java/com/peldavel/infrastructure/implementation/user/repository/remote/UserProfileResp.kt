/*
 * Holds the profile JSON that the login and profile calls return, keyed by explicit serialized
 * names, and converts it into the domain User. toEntity groups the fields into the id, a
 * ContactInfo for email and names, and an AdditionalInfo for timestamps, department and position.
 */
package com.peldavel.infrastructure.implementation.user.repository.remote

import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.model.vo.AdditionalInfo
import com.peldavel.core.user.model.vo.ContactInfo
import com.peldavel.core.user.model.vo.Department
import com.peldavel.core.user.model.vo.Email
import com.peldavel.core.user.model.vo.FirstName
import com.peldavel.core.user.model.vo.LastName
import com.peldavel.core.user.model.vo.Position
import com.peldavel.core.user.model.vo.UserId
import com.peldavel.infrastructure.auth.AuthProvider
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class UserProfileResp(
        @SerializedName("id") val id: UserId,
        @SerializedName("provider") val provider: AuthProvider,
        @SerializedName("firstName") val firstName: FirstName?,
        @SerializedName("lastName") val lastName: LastName?,
        @SerializedName("email") val email: Email,
        @SerializedName("createdAt") val createdAt: DateTime,
        @SerializedName("updatedAt") val updatedAt: DateTime?,
        @SerializedName("department") val department: Department?,
        @SerializedName("position") val position: Position?
) {
    /**
     * Builds a new User on each call, and nullable fields pass through unchanged: a profile
     * without a department gives an AdditionalInfo whose department is null.
     */
    fun toEntity(): User {
        return User(
                id = id,
                contactInfo = ContactInfo(
                        email = email,
                        firstName = firstName,
                        lastName = lastName),
                additionalInfo = AdditionalInfo(
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        department = department,
                        position = position)
        )
    }
}
