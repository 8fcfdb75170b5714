package ru.lorrevio.client.v3.mvp.verification.model

import ru.lorrevio.client.v2.network.api.data.IPhoneVerification

/**
 * Состояния процесса получение информации о верификации по номеру телефона и,
 * в соответствии с которыми нужно отписываться в пользовательском интерфейсе
 */
sealed class PhoneVerificationFlow {
    /**
     * Nothing is in progress and there is nothing to show.
     */
    object Idle : PhoneVerificationFlow()
    data class Error(val type: ErrorType) : PhoneVerificationFlow()
    /**
     * Carries the verification session that the interface should follow once the process has
     * begun.
     */
    data class Started(val session: IPhoneVerification) : PhoneVerificationFlow()

    /**
     * Each failure the interface may need to show a message for; UNKNOWN_ERROR is the fallback.
     */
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
        UNKNOWN_ERROR
    }
}
