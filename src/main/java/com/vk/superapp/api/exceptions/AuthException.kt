/*
 * Defines a sealed hierarchy of authentication failures in which each subclass carries the data
 * its handler needs for the next step, such as a sid, tokens, ban info or sign-up fields.
 * DetailedAuthException holds the server's AuthAnswer, and StatedAuthException adds an AuthState,
 * so handlers can catch those bases to reach the shared fields. Most subclasses set neither a
 * message nor a cause, so callers tell them apart by type.
 */
package com.vk.superapp.api.exceptions

import com.vk.superapp.core.api.models.SignUpField
import unnamed.AuthAnswer
import unnamed.AuthCredentials
import unnamed.AuthState
import unnamed.BanInfo
import unnamed.SignUpIncompleteFieldsModel

sealed class AuthException(msg: String? = null, cause: Throwable? = null) :
    Exception(msg, cause) {

    /**
     * Passes a null message explicitly, so unlike Throwable(cause) the message is not filled in
     * from the cause's toString.
     */
    constructor(cause: Throwable?) : this(null, cause)

    class UnknownException(cause: Throwable? = null) : AuthException(cause)

    open class DetailedAuthException(val authAnswer: AuthAnswer) : AuthException()

    class ExchangeTokenException(authAnswer: AuthAnswer) : DetailedAuthException(authAnswer)

    /**
     * Abstract, so only its subclasses, like the three below, are thrown; each gets AuthAnswer and
     * AuthState from this base.
     */
    abstract class StatedAuthException(authAnswer: AuthAnswer, val authState: AuthState) :
        DetailedAuthException(authAnswer)

    /**
     * Parameter order differs: authState comes first here but second in the StatedAuthException
     * constructor.
     */
    class IncorrectLoginDataException(authState: AuthState, authAnswer: AuthAnswer) :
        StatedAuthException(authAnswer, authState)

    class NeedValidationException(authState: AuthState, authAnswer: AuthAnswer) :
        StatedAuthException(authAnswer, authState)

    class InvalidRequestException(authState: AuthState, authAnswer: AuthAnswer) :
        StatedAuthException(authAnswer, authState)

    class PartialTokenException : AuthException()

    class NeedSignUpException(
        val signUpFields: List<SignUpField>,
        val sid: String,
        val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        val isForceSignUp: Boolean = false
    ) : AuthException()

    class DeactivatedUserException(val accessToken: String, val authCredentials: AuthCredentials?) :
        AuthException()

    class NeedSilentAuthException(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenTimeout: Int,
        val authCredentials: AuthCredentials?
    ) : AuthException()

    class InvalidAnonymousTokenException : AuthException()

    class ExpiredAnonymousTokenException : AuthException()

    class BannedUserException(val banInfo: BanInfo) : AuthException()

    /**
     * Has an authState but extends DetailedAuthException, not StatedAuthException, so a catch of
     * StatedAuthException misses it.
     */
    class NeedCheckSilentTokenException(authAnswer: AuthAnswer, val authState: AuthState) :
        DetailedAuthException(authAnswer)

    /**
     * The only subclass here that forwards a message; its cause also reaches Throwable.getCause.
     */
    class ExchangeSilentTokenException(
        val silentTokenWasUsed: Boolean,
        val errorTitleResId: Int,
        message: String?,
        cause: Throwable?
    ) : AuthException(message, cause)

    class PasswordValidationRequiredException(private val sid: String) : AuthException()

    class PhoneValidationRequiredException(
        val authState: AuthState,
        val sid: String,
        val phone: String,
        val instant: Boolean,
        val optional: AuthAnswer.OptionalInfo?
    ) : AuthException()

    class InterruptAuthForUserChooseException : AuthException()

    class EmailSignUpRequiredException(
        val accessToken: String,
        val domains: List<String>,
        val domain: String,
        val username: String,
        val showAds: Boolean,
        val adsIsChecked: Boolean
    ) :
        AuthException()

    class TooManyRequestsException(authAnswer: AuthAnswer) :
        DetailedAuthException(authAnswer)

    class TooManyAttemptsException(authAnswer: AuthAnswer) :
        DetailedAuthException(authAnswer)

    class CancelByOwnerNeeded(authAnswer: AuthAnswer) :
        DetailedAuthException(authAnswer)

    class OAuthSpecificException(
        val oauthError: String,
        val authState: AuthState
    ) : AuthException()
}
