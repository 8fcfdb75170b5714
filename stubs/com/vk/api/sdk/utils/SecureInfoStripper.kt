// Stand-in for part of the VK SDK (com.vk:android-sdk-core; no registry serves it): hides secrets
// (tokens, keys, signatures) in text that goes to logs.
package com.vk.api.sdk.utils

class SecureInfoStripper(private val keys: Collection<String>) {

    private val pattern = Regex(
        "(" + keys.joinToString("|") { Regex.escape(it) } + ")(\"?\\s*[=:]\\s*\"?)([^&\"\\s,}]+)",
        RegexOption.IGNORE_CASE
    )

    /** [message] with the value of every secret parameter replaced by <hide>; null stays null. */
    fun strip(message: String?): String? =
        message?.let { pattern.replace(it) { m -> m.groupValues[1] + m.groupValues[2] + "<hide>" } }

    companion object {
        private val DEFAULT = SecureInfoStripper(listOf("access_token", "secret", "key", "sign", "sid", "password", "exchange_token"))

        @JvmStatic
        fun getDefault(): SecureInfoStripper = DEFAULT
    }
}
