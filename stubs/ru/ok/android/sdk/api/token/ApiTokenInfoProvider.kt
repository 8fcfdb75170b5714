// Stand-in for ru.ok.android.sdk.api.token.ApiTokenInfoProvider of OK's SDK api module (no registry
// serves it): gives the SDK an access token and the endpoint it belongs to.
package ru.ok.android.sdk.api.token

interface ApiTokenInfoProvider {
    fun getTokenInfo(): Info

    /** A null token means none is available. */
    class Info(val token: String?, val endpoint: String)
}
