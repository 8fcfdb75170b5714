/*
 * Wraps a ValidationHandler to add registration funnel tracking, passing every other call straight
 * to the wrapped handler. validateCaptcha shows the captcha through its own CaptchaState and reads
 * the key right after showCaptcha returns. It reports the result to the caller through
 * CaptchaCallback, which forwards first and then tracks the outcome.
 */
package com.vk.auth.main

import com.vk.auth.internal.AuthLibBridge
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.ThreadUtils
import unnamed.CaptchaEvents
import unnamed.CaptchaState
import unnamed.ValidationHandler

internal class VkAuthValidationHandlerDecorator(private val decorated: ValidationHandler) : ValidationHandler by decorated {

    private val captchaState: CaptchaState = CaptchaState()

    override fun validateCaptcha(captcha: ValidationHandler.Captcha, cb: ValidationHandler.Callback<String>) {
        // An already decorated handler does the tracking itself
        if (decorated is VkAuthValidationHandlerDecorator) {
            decorated.validateCaptcha(captcha, cb)
            return
        }

        // Only the funnel event is posted to the main thread; the rest runs on the caller's
        // thread.
        ThreadUtils.runOnMainThread { RegistrationFunnel.trackCaptchaScreen() }

        val callback = CaptchaCallback(cb, cb.state)
        captchaState.showCaptcha(
                AuthLibBridge.analyticsScreen,
                captcha
        )

        CaptchaEvents.onCaptchaHandled()
        // A null key goes to onFailure; any non-null key, even an empty one, goes to onSuccess.
        if (captchaState.captchaKey != null) {
            callback.onSuccess(captchaState.captchaKey!!)
        } else {
            callback.onFailure()
        }
    }

    /**
     * A skipped validation is tracked as a captcha success and is not forwarded to the wrapped
     * handler.
     */
    override fun onValidationSkipped() {
        RegistrationFunnel.trackCaptchaSuccess()
    }

    /**
     * Reuses the original callback's state, so the wrapper shares its callback state.
     */
    private class CaptchaCallback(
            private val cb: ValidationHandler.Callback<String>,
            state: ValidationHandler.CallbackState
    ) : ValidationHandler.Callback<String>(state) {

        override fun onFailure() {
            cb.onFailure()
            RegistrationFunnel.trackCaptchaWithElement(false)
        }

        override fun onSuccess(value: String) {
            cb.onSuccess(value)
            RegistrationFunnel.trackCaptchaWithElement(true)
        }
    }

}
