/*
 * Login result contract read by LoginApiExtractor, with create returning a SimpleLoginApiResult
 * built from the given values.
 */
package ru.ok.android.api.methods.authV2.login

interface LoginApiResult {
    val userId: String?
    val sessionKey: String
    val sessionSecret: String

    companion object {
        /**
         * With JvmStatic and JvmName, Java callers can call LoginApiResult.create without going
         * through Companion.
         */
        @JvmStatic
        @JvmName("create")
        fun create(userId: String?, sessionKey: String, sessionSecret: String): LoginApiResult =
            SimpleLoginApiResult(userId, sessionKey, sessionSecret)
    }
}
