// Stand-in for the reCAPTCHA Enterprise SDK client (com.google.android.recaptcha, not served by the
// registries): runs one action and answers its token, or a failure.
package com.google.android.recaptcha

interface RecaptchaClient {

    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}
