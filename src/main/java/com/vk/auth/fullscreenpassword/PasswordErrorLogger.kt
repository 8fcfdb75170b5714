/*
 * A function object used as a phone-validation error callback. It records a registration-funnel
 * event only when the API reports that the account was not found, and it ignores all other errors.
 */
package com.vk.auth.fullscreenpassword

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.registration.funnels.RegistrationFunnel

import unnamed.isAccountNotFound

internal class PasswordErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable is VKApiExecutionException && throwable.isAccountNotFound()) {
            RegistrationFunnel.trackAccountNotFound()
        }
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = PasswordErrorLogger()
    }
}
