/*
 * Converts a UserModel to a User entity by copying its three fields, and wraps a User back into a
 * UserModel.
 */
package com.peldavel.infrastructure.implementation.user.mapper

import com.peldavel.core.user.model.entity.User
import com.peldavel.core.user.service.UserModel

fun UserModel.toEntity(): User {
    return User(
        id = id,
        contactInfo = contactInfo,
        additionalInfo = additionalInfo
    )
}

fun User.toModel(): UserModel {
    return UserModel(this)
}
