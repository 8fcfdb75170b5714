/*
 * Models phone verification outcomes as a sealed hierarchy whose Error case carries one ErrorType
 * naming why a phone number, code or session was rejected.
 */
package ru.lorrevio.client.v3.ui.verification

sealed class PhoneVerificationFlow {
    data class Error(val type: ErrorType) : PhoneVerificationFlow()

    enum class ErrorType {
        PHONE_ALREADY_IN_USE,
        PHONE_CANNOT_BE_USED,
        PHONE_NUMBER_INVALID_FORMAT,
        PHONE_NUMBER_BLACKLISTED,
        PHONE_ALREADY_VERIFIED,
        VERIFICATION_CODE_INVALID,
        VERIFICATION_CODE_EXPIRED,
        VERIFICATION_NO_METHODS,
        VERIFICATION_SESSION_EXPIRED,
        VERIFICATION_SESSION_NOT_FOUND,
        VERIFICATION_ATTEMPTS_LIMIT_EXCEEDED,
        SPAM_DETECTED,
        PASSWORD_REQUIRED,
        UNKNOWN_ERROR,
    }
}
