/*
 * Signs a user in through the Facebook SDK and passes the resulting access token to the authorize
 * repository. attachFragment must run first: it keeps the fragment weakly and registers this
 * object for activity results and lifecycle events, and logIn does nothing without a fragment. On
 * ON_START, loginCallback is registered with the shared CallbackManager, and activity results
 * forwarded into that manager reach loginCallback. A successful login triggers a Graph "me"
 * request, and its response decides between resolving an error, reporting a failure, or
 * authorizing and reporting success. The caller's AuthCallback is held weakly, so results are
 * dropped once it has been collected.
 */
package ru.lorrevio.client.auth

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mamba.lite.R
import org.json.JSONObject
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.domain.auth.Authenticator
import ru.lorrevio.client.v2.domain.auth.Authenticator.AuthCallback
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.LoginOauthRequest
import ru.lorrevio.client.v3.ui.common.MvpFragment
import java.lang.ref.WeakReference
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import unnamed.CollectionUtils2
import unnamed.Logger
import androidx.lifecycle.LifecycleObserver

/**
 * The context is read only in init, for the app id and the error text; it is not kept.
 */
class FacebookAuthenticator(context: Context,
                            private val authorizeRepository: AuthorizeRepository,
                            callback: AuthCallback) : Authenticator, ActivityResultProxy, LifecycleObserver {

    private val authErrorMessage: String
    /**
     * Stays null until attachFragment runs; logIn and error resolution do nothing while it is null
     * or cleared.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private val callbackRef: WeakReference<AuthCallback>
    /**
     * This one manager is shared by logIn, resolveError and onActivityResult, which is how SDK
     * results find their way back to loginCallback.
     */
    private val callbackManager: CallbackManager
    private val appId: String
    override val vendor = AuthVendor.FACEBOOK

    private val loginCallback = object : FacebookCallback<LoginResult> {
        private fun handleGraphResponse(auth: FacebookAuthenticator,
                                        callback: FacebookCallback<LoginResult>,
                                        jsonObject: JSONObject?,
                                        response: GraphResponse?) {
            // The JSON counts only when it is present and the response carries no error; a null
            // response with non-null JSON still takes this branch.
            if (jsonObject != null && response?.error == null) {
                // res is Unit when resolveError ran, and null when the response or the fragment
                // was missing; only in the null case is the login treated as cancelled.
                if (jsonObject.has("error")) {
                    val res = response?.let { r ->
                        auth.fragmentRef?.get()?.let {
                            LoginManager.getInstance().resolveError(it, auth.callbackManager, r)
                        }
                    }
                    if (res == null) {
                        callback.onCancel()
                    }
                } else {
                    // The token is read from the SDK's current AccessToken rather than from the
                    // LoginResult; if there is none, every field ends up built from null.
                    val accessToken = AccessToken.getCurrentAccessToken()
                    val token = LoginOauthRequest.AccessToken().apply {
                        access_token = accessToken?.token
                        expires_in = accessToken?.expires.toString()
                        user_id = accessToken?.userId
                    }
                    // onAuthSuccess is called directly after authorize returns, and both are
                    // skipped if the callback has been collected.
                    auth.callbackRef.get()?.let { r ->
                        auth.authorizeRepository.authorize(auth.vendor, token, auth.appId, r)
                        r.onAuthSuccess()
                    }
                }
            } else {
                response?.error?.apply {
                    Logger.error(callback, IllegalStateException("On facebook graph response error. Error code = $errorCode; Error message = $errorMessage"))
                }
                // Missing JSON without a graph error also ends here: nothing is logged, and
                // onAuthError gets null.
                auth.callbackRef.get()?.onAuthError(null)
            }
        }

        override fun onSuccess(loginResult: LoginResult) {
            Logger.debug(this, "On facebook auth success.")
            Logger.debug(this, "Notify Navigation refresh")
            val accessToken = AccessToken.getCurrentAccessToken()
            // The request runs asynchronously; its handler receives this FacebookCallback so that
            // an unresolved error can be turned into onCancel.
            GraphRequest.newMeRequest(
                    accessToken
            ) { jsonObject, response -> handleGraphResponse(this@FacebookAuthenticator, this, jsonObject, response) }
                    .executeAsync()
        }

        override fun onCancel() {
            callbackRef.get()?.onAuthCancelled(null)
        }

        override fun onError(error: FacebookException) {
            // An authorization failure while a token is still cached leads to logging out and
            // calling logIn again; because logOut clears the current token, a second such failure
            // reports an error instead of retrying.
            if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut()
                logIn()
                return
            }
            callbackRef.get()?.onAuthError(authErrorMessage)
        }
    }

    init {
        this.callbackRef = WeakReference(callback)
        this.callbackManager = CallbackManager.Factory.create()
        this.appId = context.getString(com.mamba.lite.R.string.facebook_app_id)
        this.authErrorMessage = context.getString(com.mamba.lite.R.string.auth_facebook_error)
    }

    override fun onOauthVendor(oauthVendor: OauthVendor) {
        // do nothing
    }

    override fun attachFragment(fragment: MvpFragment) {
        // Attaching the same fragment again does nothing, so the listener and observer are not
        // added twice; a different fragment is added without removing this object from the
        // previous one.
        if (fragmentRef?.get() != fragment) {
            fragmentRef = WeakReference(fragment)
            fragment.getActivityResultDispatcher().addListener(this)
            fragment.getLifecycleOwner().lifecycle.addObserver(this)
        }
    }

    override fun logIn() {
        val permissions = CollectionUtils2.asList("email", "user_birthday", "user_photos", "user_gender")
        fragmentRef?.get()?.let { f ->
            LoginManager.getInstance().logInWithReadPermissions(f, callbackManager, permissions)
        }
    }

    /**
     * Without this forwarding, the SDK never calls loginCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs each time the attached fragment's lifecycle reaches started, so the callback is
     * registered before the login screen returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback)
    }
}
