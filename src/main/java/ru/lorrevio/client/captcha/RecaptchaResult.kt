/*
 * Marks a reCAPTCHA run as either still in progress or passed.
 */
package ru.lorrevio.client.captcha

sealed class RecaptchaResult {

    data object InProgress : RecaptchaResult()
    data object Success : RecaptchaResult()
}
