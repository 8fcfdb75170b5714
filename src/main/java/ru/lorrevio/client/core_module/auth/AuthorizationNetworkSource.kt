/*
 * Declares the network calls for logging in and out. Each login style (password, secret key with
 * or without a uid, OAuth token, OAuth code, id token, PKCE code) hands its outcome to a
 * Callbacks.LoginCallback instead of returning it. Logout reports through an ApiCallback.
 * getOauthVendors is the only suspend call and the only one that returns a Result, so callers
 * fetch vendors with coroutines but drive logins through callbacks.
 */
package ru.lorrevio.client.core_module.auth

import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v3.domain.utils.Result

interface AuthorizationNetworkSource {
    /**
     * resolveErrors has no default here, unlike in AuthorizeRepository.doLogin, so every caller of
     * this source must pass it.
     */
    fun loginWithPassword(
        login: String,
        password: String,
        callback: Callbacks.LoginCallback,
        resolveErrors: Boolean
    )

    fun loginWithSecretUid(secretKey: String, uid: String, callback: Callbacks.LoginCallback)

    fun loginWithSecretKey(secretKey: String, callback: Callbacks.LoginCallback, resolveErrors: Boolean)

    suspend fun getOauthVendors(): Result<List<OauthVendor>>

    fun loginWithOauthToken(
        vendor: AuthVendor,
        authToken: LoginOauthRequest.AccessToken,
        appId: String,
        installLink: String,
        callback: Callbacks.LoginCallback
    )

    fun loginWithOauthCode(
        vendor: AuthVendor,
        code: String,
        state: String,
        appId: String,
        installLink: String,
        callback: Callbacks.LoginCallback
    )

    fun logout(callback: Callbacks.ApiCallback)

    fun loginWithIdToken(idToken: String, installLink: String, callback: Callbacks.LoginCallback)

    /**
     * Takes the codeVerifier along with the code, because PKCE requires the verifier that matches
     * the challenge sent when the code was requested.
     */
    fun loginWithPkceCode(
        vendor: AuthVendor,
        appId: String,
        code: String,
        codeVerifier: String,
        state: String,
        deviceId: String,
        installLink: String,
        callback: Callbacks.LoginCallback
    )
}
