/*
 * Typed reCAPTCHA failures that extend IllegalStateException, so they can be thrown or passed on
 * as errors with fixed messages.
 */
package ru.lorrevio.client.captcha

sealed class RecaptchaError(
    message: String,
    cause: Throwable? = null
) : IllegalStateException(message, cause) {

    class CreateClient : RecaptchaError("Error while creating reCAPTCHA client")

    class EmptyResultToken : RecaptchaError("Seems like reCAPTCHA was successfully passed, but there is no token received")
}
