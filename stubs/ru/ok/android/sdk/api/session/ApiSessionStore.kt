// Stand-in for ru.ok.android.sdk.api.session.ApiSessionStore of OK's SDK api module (no registry
// serves it): where the API session is kept between runs.
package ru.ok.android.sdk.api.session

interface ApiSessionStore {
    fun getSessionInfo(): SessionInfo?

    fun setSessionInfo(value: SessionInfo?)

    class SessionInfo(
        val sessionKey: String,
        val sessionSecret: String,
        val apiEndpoint: String,
    )
}
