/*
 * Holds a password check result: a security level mapped from an integer code, plus an optional
 * message.
 */
package com.vk.superapp.api.dto.account

data class AccountCheckPasswordResponse(
    val securityLevel: SecurityLevel,
    val securityMessage: String?
) {
    enum class SecurityLevel(val code: Int) {
        INVALID(-1),
        ERROR(0),
        NORMAL(1),
        OK(2);

        companion object {
            /**
             * Codes with no matching constant throw rather than defaulting.
             */
            fun fromCode(code: Int) = SecurityLevel.values().firstOrNull { code == it.code }
                ?: throw IllegalArgumentException("Unknown value for security_level field")
        }
    }

    companion object
}
