/*
 * Wraps a user's id, contact details and additional details in one object that exposes them
 * through read-only accessors.
 */
package com.peldavel.core.user.model.entity

import com.peldavel.core.user.model.vo.AdditionalInfo
import com.peldavel.core.user.model.vo.ContactInfo
import com.peldavel.core.user.model.vo.UserId

class User(
    private val id: UserId,
    private val contactInfo: ContactInfo,
    private val additionalInfo: AdditionalInfo
) {

    fun identifier(): UserId = id

    fun contactInfo(): ContactInfo = contactInfo

    fun additionalInfo(): AdditionalInfo = additionalInfo

    /**
     * Users with the same id still differ when their contact or additional info differs, because
     * all three fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (id != other.id) return false
        if (contactInfo != other.contactInfo) return false
        return additionalInfo == other.additionalInfo
    }

    /**
     * Hashes the same three fields that equals compares, so equal users get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contactInfo.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "User(id=$id, contactInfo=$contactInfo, additionalInfo=$additionalInfo)"
}
