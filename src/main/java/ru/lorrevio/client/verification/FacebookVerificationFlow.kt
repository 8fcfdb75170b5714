/*
 * Runs a Facebook login for the verification flow and turns its outcome into calls on
 * internalCallback. start clears WebView cookies, logs out any current session and registers the
 * login callback, then launches a login asking for the email permission, choosing the call by the
 * start point's type. Activity results reach callbackManager through onActivityResult. This
 * forwarding works only while the flow is registered with the activity's result dispatcher, which
 * happens between the lifecycle's create and destroy events. On success a Graph "me" request runs
 * before the current token is handed on.
 */
package ru.lorrevio.client.verification

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject
import ru.lorrevio.client.v2.domain.verificatoin.BaseSocialVerificationFlow
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.domain.verificatoin.VerificationCallbacks
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy

class FacebookVerificationFlow(
    lifecycle: Lifecycle,
    activity: MvpActivity,
    verificationCallback: VerificationCallbacks.VerificationEventListener,
    accountPassword: String?,
    verificationController: VerificationController
) : BaseSocialVerificationFlow(
    lifecycle, activity, verificationCallback, accountPassword, verificationController
), ActivityResultProxy {

    /**
     * Gets results from onActivityResult and passes them to loginCallback once start has
     * registered the two together.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    override val vendor: SocialVerificationVendor
        get() = SocialVerificationVendor.FACEBOOK

    inner class FacebookLoginCallback: FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            // Fetches the profile for the current token asynchronously, and only this response
            // decides what internalCallback receives, not the LoginResult.
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { obj: JSONObject?, response: GraphResponse? ->
                if (response == null) {
                    // A missing response is treated the same as a user cancellation.
                    onCancel()
                    return@newMeRequest
                }

                // When the returned object has an error field, the response goes to the login
                // manager to resolve against the activity, if it is still held. internalCallback
                // gets no call in this branch.
                if (obj != null && obj.has("error")) {
                    activityRef.get()?.let { activity ->
                        LoginManager.getInstance().resolveError(activity, response)
                    }
                } else {
                    // Reads the token string again from the current access token rather than from
                    // result, and falls back to cancel when it is null.
                    val token = AccessToken.getCurrentAccessToken()?.token
                    if (token != null) {
                        internalCallback.onSuccess(token)
                    } else {
                        onCancel()
                    }
                }
            }.executeAsync()
        }

        override fun onCancel() {
            internalCallback.onCancel()
        }

        override fun onError(error: FacebookException) {
            logMessage("Facebook login request: error. Message: ${error.localizedMessage}")
            internalCallback.onError()
        }
    }

    private val loginCallback = FacebookLoginCallback()

    override fun start(startPoint: Any) {
        super.start(startPoint)
        // Clearing cookies and logging out first means the login does not reuse a previous
        // session's cookies or token.
        CookieManager.getInstance().flush()
        CookieManager.getInstance().removeAllCookie()

        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
        loginManager.registerCallback(callbackManager, loginCallback)

        // Only these three start point types launch a login. Any other value leaves the flow with
        // cookies cleared and logged out, but nothing started.
        when (startPoint) {
            is Activity -> {
                loginManager.logInWithReadPermissions(
                    startPoint as Activity?,
                    listOf("email")
                )
            }

            is Fragment -> {
                loginManager.logInWithReadPermissions(
                    startPoint, callbackManager,
                    listOf("email")
                )
            }

            is android.app.Fragment -> {
                loginManager.logInWithReadPermissions(
                    startPoint,
                    listOf("email")
                )
            }
        }
    }

    /**
     * Without this forwarding, callbackManager never sees the login result and none of the
     * FacebookLoginCallback methods run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreated() {
        // If the activity reference has been cleared, registration is skipped and no results will
        // be forwarded.
        activityRef.get()?.getActivityResultDispatcher()?.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        activityRef.get()?.getActivityResultDispatcher()?.unregister(this)
    }
}
