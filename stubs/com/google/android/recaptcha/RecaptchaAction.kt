// Stand-in for the reCAPTCHA Enterprise SDK action name (com.google.android.recaptcha, not served by the
// registries): only the LOGIN action the app runs.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {

    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}
