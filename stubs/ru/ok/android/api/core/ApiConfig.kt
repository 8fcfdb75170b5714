// Stand-in for ru.ok.android.api.core.ApiConfig of OK's api-core library (no registry serves it):
// an immutable set of the application key, user and session; only the members this project calls.
package ru.ok.android.api.core

class ApiConfig(
    val appKey: String? = null,
    val userId: String? = null,
    val authToken: String? = null,
    val sessionKey: String? = null,
    val sessionSecret: String? = null,
) {
    fun withoutUser(): ApiConfig = ApiConfig(appKey, null, null, null, null)

    fun withUser(userId: String, authToken: String): ApiConfig =
        ApiConfig(appKey, userId, authToken, sessionKey, sessionSecret)

    fun withSession(sessionKey: String, sessionSecret: String): ApiConfig =
        ApiConfig(appKey, userId, authToken, sessionKey, sessionSecret)

    companion object {
        @JvmField
        val EMPTY = ApiConfig()
    }
}
