/*
 * Derives named keys from a prefix and exposes an enabled flag that is re-evaluated on each read.
 */
package com.vk.auth.main

class VkClientLibverifyInfo(
    private val enabledCheck: () -> Boolean,
    prefix: String,
    private val extraScopes: Array<String>,
    val requiresConfirmation: Boolean
) {
    val isEnabled: Boolean get() = enabledCheck()
    val otpAuthKey = prefix + "otp_auth"
    val registrationKey = prefix + "registration"
    /**
     * Here the prefix sits inside the key: prefix "a" gives "notify_averification".
     */
    val notifyVerificationKey = "notify_${prefix}verification"
    private val fastRestoreKey = prefix + "fast_restore"
    val passwordlessAuthKey = prefix + "passwordless_auth"

    companion object {
        /**
         * Never enabled, with no extra scopes and no confirmation required.
         */
        fun createDefault() = VkClientLibverifyInfo(
            enabledCheck = { false },
            prefix = "",
            extraScopes = emptyArray(),
            requiresConfirmation = false
        )
    }
}
