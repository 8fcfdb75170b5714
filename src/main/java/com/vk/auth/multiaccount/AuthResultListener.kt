/*
 * Refreshes the shared multi-account repository's account list whenever an authentication result
 * arrives.
 */
package com.vk.auth.multiaccount

import unnamed.AuthResult
import com.vk.auth.main.AuthSession

internal class AuthResultListener : AuthSession {

    override fun onAuthResult(authResult: AuthResult) {
        MultiAccountFactory.repository.updateAccounts()
    }
}
