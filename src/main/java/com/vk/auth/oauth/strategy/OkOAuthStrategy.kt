/*
 * Runs the OK sign-in round trip: startAuth records a start event, launches the flow through
 * VkOAuthManager and disposes it with the activity. onActivityResult hands the result to
 * VkOkOauthManager with a listener that forwards a success code to handleAuthCode. On error the
 * listener tells a cancellation apart from other failures by parsing the error JSON.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger
import org.json.JSONObject
import unnamed.OAuthAnalytics
import unnamed.OAuthStrategy
import ru.ok.android.sdk.OkListener
import unnamed.R
import unnamed.disposeOnDestroy

internal abstract class OkOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    val context: Context
) : OAuthStrategy {

    private val analytics = OAuthAnalytics(EventScreen.OAUTH_OK)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns the boolean from onOAuthCodeFlowResult, but false if anything inside this block
        // throws.
        return runCatching {
            VkOkOauthManager.onOAuthCodeFlowResult(requestCode, resultCode, data, object : OkListener {
                override fun onError(json: String) {
                    try {
                        val obj = JSONObject(json)
                        // Missing keys default to 1, so only an explicit value of -1 counts as a
                        // cancellation. For example, {"activity_result": -1} shows the
                        // cancellation message and returns before trackError. Any other value
                        // falls through to the generic error.
                        val cancelled = obj.optInt(ERROR_ACTIVITY_RESULT_KEY, 1) == -1
                        if (cancelled) {
                            showError(context.getString(R.string.authorization_canceled))
                            return
                        }
                    } catch (e: Exception) {
                        // Malformed JSON is only logged; control continues to the generic error
                        // path below.
                        VKCLogger.logVerbose("OK Auth error ${e.message}")
                    }

                    analytics.trackError()
                    showError(context.getString(R.string.vk_common_error))
                }

                override fun onSuccess(json: JSONObject) {
                    analytics.trackSuccess()
                    // getString throws if the JSON has no "code" key.
                    handleAuthCode(json.getString("code"))
                }
            })
        }.getOrDefault(false)
    }

    override fun startAuth(activity: Activity, savedInstanceState: Bundle?) {
        analytics.trackStart()
        val disposable = oauthManager.startOkOAuth(
            activity = activity,
            onCompleted = activity::finish
        )

        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    private companion object {
        /**
         * Key read from the listener's error JSON to detect cancellation.
         */
        const val ERROR_ACTIVITY_RESULT_KEY = "activity_result"
    }

}
