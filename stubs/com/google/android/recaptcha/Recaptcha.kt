// Stand-in for the reCAPTCHA Enterprise SDK entry point (com.google.android.recaptcha, not served by the
// registries). It cannot reach the service, so fetching a client always fails with RecaptchaException and
// the app's own fallback runs.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {

    suspend fun fetchClient(application: Application, siteKey: String, timeout: Long = 10000L): RecaptchaClient =
        throw RecaptchaException("reCAPTCHA service is not available")
}
