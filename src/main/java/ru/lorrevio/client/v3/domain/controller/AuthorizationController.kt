/*
 * Implements the authorization network source: logins by password, by secret key, by secret key
 * plus uid, by OAuth token, by OAuth code, by PKCE and by Google id token, plus logout and the
 * OAuth vendor list. Each callback-style method builds a call through the network manager with a
 * listener, then hands the call and the caller's callback to bindAndExecute. Each listener
 * recovers that callback through findCallback(this). CredentialsLoginListener turns server error
 * codes into LoginCallback events. Its resolveErrors flag decides whether errors go to the base
 * class or straight to the callback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.auth.AuthorizationNetworkSource
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LoginCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByCodeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByIdTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthByPKCERequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest.AccessToken
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class AuthorizationController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
    private val api5: Api5
) : BaseController(), AuthorizationNetworkSource {
    /**
     * Every vendor login resolves errors through the base class and keeps the vendor, so code 47
     * can name it in onRegistrationNotFinished.
     */
    private fun createLoginListener(authVendor: AuthVendor): ControllerApiResponse<ILogin> =
        createCredentialsLoginListener(true, authVendor)

    private fun createCredentialsLoginListener(
        resolveErrors: Boolean,
        authVendor: AuthVendor?
    ): ControllerApiResponse<ILogin> = CredentialsLoginListener(this, resolveErrors, authVendor)

    override fun loginWithPassword(
        login: String,
        password: String,
        callback: LoginCallback,
        resolveErrors: Boolean
    ) {
        // Sends a constant app id and the device UUID that MambaUtils derives from the application
        // context, along with the credentials.
        val call = networkCallsManager.loginByPassword(
            login,
            password,
            "APP_ID_PLACEHOLDER",
            MambaUtils.getUuid(MambaApplication.getContext()),
            createCredentialsLoginListener(resolveErrors, null)
        )
        bindAndExecute(call, callback)
    }

    override fun loginWithSecretUid(secretKey: String, uid: String, callback: LoginCallback) {
        // Errors are never resolved here: codes 0 and 71 become onCredentialsIncorrect, and other
        // codes become onError.
        val call = networkCallsManager.emailSecretAuth(
            secretKey,
            uid,
            createCredentialsLoginListener(false, null)
        )
        bindAndExecute(call, callback)
    }

    override fun loginWithSecretKey(
        secretKey: String,
        callback: LoginCallback,
        resolveErrors: Boolean
    ) {
        val responseListener = createCredentialsLoginListener(resolveErrors, null)
        val call = networkCallsManager.loginBySecret(secretKey, responseListener)
        bindAndExecute(call, callback)
    }

    /**
     * A null body or a missing vendor list both become an empty list instead of a failure.
     */
    override suspend fun getOauthVendors(): Result<List<OauthVendor>> =
        api5.getOauthVendors().toResultMapped { it?.vendors.orEmpty() }

    override fun loginWithOauthToken(
        vendor: AuthVendor,
        authToken: AccessToken,
        appId: String,
        installLink: String,
        callback: LoginCallback
    ) {
        // The vendor goes over the wire as its string representation, the same value the code and
        // PKCE requests use.
        val loginOauthRequest = LoginOauthRequest()
        loginOauthRequest.vendor = vendor.stringRepresentation
        loginOauthRequest.access_token = authToken
        loginOauthRequest.appId = appId

        val responseListener = createLoginListener(vendor)
        val call = networkCallsManager.loginOauth(
            loginOauthRequest,
            installLink,
            responseListener
        )

        bindAndExecute(call, callback)
    }

    override fun loginWithOauthCode(
        vendor: AuthVendor,
        code: String,
        state: String,
        appId: String,
        installLink: String,
        callback: LoginCallback
    ) {
        val responseListener = createLoginListener(vendor)
        // For WHATSAPP, VIBER and TELEGRAM, the listener gets an include filter holding the
        // invalid-or-expired link notice id; listOfNotNull leaves that list empty when the id is
        // null. All other vendors get createNothing.
        val filter = when (vendor) {
            AuthVendor.WHATSAPP, AuthVendor.VIBER, AuthVendor.TELEGRAM -> {
                FilterAlgorithm.createInclude(listOfNotNull(NoticeId.AUTH_LINK_IS_INVALID_OR_EXPIRED.id))
            }
            else -> FilterAlgorithm.createNothing()
        }
        responseListener.setSecondaryStringFilter(filter)

        val call = networkCallsManager.loginByCode(
            LoginOauthByCodeRequest(
                code,
                state,
                vendor.stringRepresentation,
                appId
            ),
            installLink,
            responseListener
        )
        bindAndExecute(call, callback)
    }

    override fun logout(callback: ApiCallback) {
        // On success the callback gets the server message, or null when the body is empty.
        bindAndExecute(networkCallsManager.logout(LogoutResponse(this)), callback)
    }

    override fun loginWithIdToken(idToken: String, installLink: String, callback: LoginCallback) {
        // An id-token login is always treated as a GOOGLE login for error reporting.
        val responseListener = createLoginListener(AuthVendor.GOOGLE)
        val call = networkCallsManager.loginGoogleByIdToken(
            LoginOauthByIdTokenRequest(mIdToken = idToken),
            installLink,
            responseListener
        )
        bindAndExecute(call, callback)
    }

    override fun loginWithPkceCode(
        vendor: AuthVendor,
        appId: String,
        code: String,
        codeVerifier: String,
        state: String,
        deviceId: String,
        installLink: String,
        callback: LoginCallback
    ) {
        val responseListener = createLoginListener(vendor)
        val call = networkCallsManager.loginByPkceOauth(
            LoginOauthByPKCERequest(
                vendor = vendor.stringRepresentation,
                code = code,
                state = state,
                appId = appId,
                deviceId = deviceId,
                codeVerifier = codeVerifier
            ),
            installLink,
            responseListener
        )
        bindAndExecute(call, callback)
    }

    /**
     * The controller is passed in explicitly, and callback lookup goes through it.
     */
    private inner class CredentialsLoginListener(
        private val controller: AuthorizationController,
        private val resolveErrors: Boolean,
        private val authVendor: AuthVendor?
    ) : OftenApiResponse<ILogin, LoginCallback>() {
        override fun processError(processErrorInfo: ProcessErrorInfo) {
            // These two checks run before resolveErrors is consulted. Code 5657 ends with no
            // callback at all. Code -5 always reports incorrect credentials, even when errors
            // would otherwise be resolved.
            if (errorType == 5657) return
            if (errorType == -5) {
                getCallback()?.onCredentialsIncorrect(errorMessage)
                return
            }
            // Resolving callers hand the error to OftenApiResponse instead of getting a direct
            // callback here.
            if (resolveErrors) {
                super.processError(processErrorInfo)
                return
            }

            // Non-resolving path: codes 71 and 0 become onCredentialsIncorrect with the server
            // message, and every other code goes to onError. When no callback is bound, nothing
            // happens.
            getCallback()?.let {
                when (errorType) {
                    71,
                    0 -> {
                        it.onCredentialsIncorrect(errorMessage)
                    }
                    else -> {
                        it.onError(processErrorInfo)
                    }
                }
            }
        }

        override fun onResponse(
            responseData: ILogin,
            callback: LoginCallback
        ) {
            // A successful answer that is not authorized is still reported as an error, with no
            // error info.
            if (responseData.isAuthorized()) {
                callback.onAuthorize(responseData)
            } else {
                callback.onError(null)
            }
        }

        override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: LoginCallback
        ) {
            // Code 47 reports unfinished registration with the listener's vendor, which is null
            // for password and secret-key logins; codes 0 and 71 report incorrect credentials, and
            // anything else goes to onError.
            when (errorType) {
                47 -> {
                    callback.onRegistrationNotFinished(authVendor)
                }
                0,
                71 -> {
                    callback.onCredentialsIncorrect(errorMessage)
                }
                else -> {
                    callback.onError(processErrorInfo)
                }
            }
        }

        override fun getCallback(): LoginCallback? {
            return controller.findCallback(this) as LoginCallback?
        }
    }

    private inner class LogoutResponse(
        private val controller: AuthorizationController
    ) : NullableApiResponse<IApiData, ApiCallback>() {
        override fun onResponse(
            responseData: IApiData,
            callback: ApiCallback
        ) {
            callback.onSuccess(responseData.message)
        }

        /**
         * An empty logout answer still counts as success, with a null message.
         */
        override fun handleNullResponse(callback: ApiCallback) {
            callback.onSuccess(null)
        }

        override fun onErrorResponse(
            processErrorInfo: ProcessErrorInfo,
            callback: ApiCallback
        ) {
            callback.onError(processErrorInfo)
        }

        /**
         * Gives null when no ApiCallback is bound to this listener.
         */
        override fun getCallback(): ApiCallback? {
            return controller.findCallback(this) as ApiCallback?
        }
    }
}
