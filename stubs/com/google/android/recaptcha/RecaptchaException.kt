// Stand-in for the reCAPTCHA Enterprise SDK error (com.google.android.recaptcha, not served by the
// registries): the failure the SDK reports when it cannot fetch a client or run an action.
package com.google.android.recaptcha

class RecaptchaException(message: String) : Exception(message)
