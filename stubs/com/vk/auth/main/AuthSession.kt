// Stand-in for the sign-in callback of VK's sign-in kit (no registry serves it; the files name it
// com.vk.auth.main.AuthSession and unnamed.AuthSession): what a listener registered with AuthLib is
// told; every member does nothing unless overridden.
package com.vk.auth.main

import unnamed.AuthResult
import com.vk.auth.validation.VkPhoneValidationErrorReason
import unnamed.CloseData
import unnamed.PhoneValidationCompletion

interface AuthSession {

    /** A sign-in ended with [authResult]. */
    fun onAuthResult(authResult: AuthResult) {}

    /** The user left an access check before it succeeded. */
    fun onAccessCheckCancelled() {}

    /** An access check succeeded, granting the access token [accessToken]. */
    fun onAccessGranted(accessToken: String) {}

    /** The sign-in browser closed with [closeData]. */
    fun onBrowserClosed(closeData: CloseData) {}

    /** A phone validation ended for [reason] without a validated phone. */
    fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {}

    /** A phone validation ended with [completion]. */
    fun onPhoneValidationCompleted(completion: PhoneValidationCompletion) {}

    /** The user closed the sign-in sheet. */
    fun close() {}
}
