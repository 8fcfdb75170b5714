/*
 * Lazily builds one shared repository on first access, backed by the bridge's captcha provider.
 */
package com.vk.auth.multiaccount

import com.vk.auth.internal.AuthLibBridge

internal object MultiAccountFactory {

    val repository: MultiAccountRepository by lazy {
        MultiAccountRepository(
            AuthLibBridge.captchaProvider
        )
    }
}
