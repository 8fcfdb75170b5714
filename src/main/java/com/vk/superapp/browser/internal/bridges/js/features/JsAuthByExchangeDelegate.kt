/*
 * Authorizes a mini app's user by exchange token and reports the outcome to the page under
 * AUTH_BY_EXCHANGE_TOKEN. runAuth subscribes to an auth stream. On subscribe it installs the
 * session's access token as the API auth token, and it clears that token on success, denial,
 * unhandled error and stream finish. Errors go to AuthErrorHandler when a FragmentActivity can be
 * found behind the view context. That handler can re-run runAuth or call back onSuccess or
 * onUserDenied. A successful result is also passed to authSuccessListener.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.main.AuthLib
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable
import unnamed.AuthCredentials
import unnamed.AuthErrorHandler
import unnamed.AuthHelper
import unnamed.AuthMetaInfo
import unnamed.AuthResult
import unnamed.JsApiCommands
import unnamed.JsBaseBridge
import unnamed.SuperAppApi
import unnamed.untilDestroy

internal class JsAuthByExchangeDelegate(
    context: Context,
    private val authCredentials: AuthCredentials?,
    private val bridge: JsVkBrowserCoreBridge,
    private val authSuccessListener: (AuthResult) -> Unit
) {

    /**
     * Holds the application context, not the context passed in.
     */
    private val appContext: Context = context.applicationContext

    fun authByExchangeToken(exchangeToken: String) {
        runAuth(
            AuthHelper.resetSessionAndExchange(
                appContext, exchangeToken, UserId.DEFAULT, getLastAuthStat()
            )
        )
    }

    private fun runAuth(authObservable: Observable<AuthResult>) {
        // The token is read when runAuth is called, including on retries started by
        // AuthErrorHandler, and is installed only when the stream is subscribed.
        val localLogout = SuperAppApi.getAuthBridge().getSession().getAccessToken()
        authObservable
            .doOnSubscribe { storeExchangeToken(localLogout) }
            .doFinally { resetSession() }
            .subscribe(::onSuccess, ::onAuthError)
            .untilDestroy(bridge.presenter?.view)
    }

    private fun storeExchangeToken(localLogout: String?) {
        SuperAppApi.getApi().setAuthToken(localLogout)
    }

    private fun onSuccess(authToken: AuthResult) {
        resetSession()
        JsApiCommands.onSuccess(bridge, JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, JsBaseBridge.getSuccessResult())
        authSuccessListener(authToken)
    }

    private fun resetSession() {
        SuperAppApi.getApi().setAuthToken(null)
    }

    private fun onAuthError(e: Throwable) {
        // A null result, or a context that is not a FragmentActivity after unwrapping, takes the
        // fallback branch.
        val authActivity = bridge.presenter?.view?.getViewContext()?.unwrap() as? FragmentActivity
        if (authActivity != null) {
            val authErrorHandler = AuthErrorHandler(authActivity, ::runAuth)
            // A deactivated-user error is rebuilt with this delegate's credentials before the
            // handler sees it.
            val actualError = if (e is AuthException.DeactivatedUserException) {
                AuthException.DeactivatedUserException(e.accessToken, authCredentials)
            } else e
            // A false result means the handler did not take the error, so the session is cleared
            // and the page gets the error.
            if (!authErrorHandler.bindWithError(actualError, getLastAuthStat(), ::onSuccess, ::onUserDenied)) {
                resetSession()
                bridge.sendError(
                    JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, actualError
                )
            }
        } else {
            VKCLogger.logVerbose("Activity is null, wtf?")
            resetSession()
            bridge.sendError(
                JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, e
            )
        }
    }

    private fun onUserDenied() {
        resetSession()
        JsApiCommands.onFailure(
            bridge, JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, VkAppsErrors.Client.USER_DENIED
        )
    }

    /**
     * Follows baseContext through wrappers until it reaches a FragmentActivity or a non-wrapper,
     * and returns whichever it hits.
     */
    private fun Context.unwrap(): Context? =
        if (this is FragmentActivity || this !is ContextWrapper) {
            this
        } else {
            baseContext.unwrap()
        }

    /**
     * Falls back to empty meta info if AuthLib.getEnv throws or any step in the chain returns
     * null.
     */
    private fun getLastAuthStat(): AuthMetaInfo = runCatching { AuthLib.getEnv() }.getOrNull()
        ?.get()?.getAuthMetaInfo() ?: AuthMetaInfo.createEmpty()
}
