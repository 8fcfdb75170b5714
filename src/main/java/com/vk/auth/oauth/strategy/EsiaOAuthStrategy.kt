/*
 * Runs the ESIA sign-in round trip: startAuth or startFromFragment records a start event and
 * launches the flow through VkOAuthManager, and onActivityResult later turns the returned result
 * into a code handoff or an error message. Start, success and error events all go to one
 * OAuthAnalytics bound to the ESIA screen. Each launch ties its disposable to the hosting
 * activity's destruction, so the flow is cancelled with the activity.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.esia.VkEsiaAuthResult
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger
import unnamed.OAuthAnalytics
import unnamed.OAuthStrategy
import unnamed.R
import unnamed.disposeOnDestroy

internal abstract class EsiaOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val analytics = OAuthAnalytics(EventScreen.OAUTH_ESIA)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The manager decodes requestCode, resultCode and data together into one VkEsiaAuthResult.
        val result = VkEsiaOauthManager.onActivityResult(requestCode, resultCode, data)
        VKCLogger.logDebug("Esia result: $result")
        when (result) {
            is VkEsiaAuthResult.Success -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                analytics.trackSuccess()
                handleAuthCode(result.authCode)
            }
            is VkEsiaAuthResult.Fail -> {
                analytics.trackError()
                showError(context.getString(R.string.vk_common_error))
            }
            else -> Unit
        }

        // Only Invalid yields false; Success, Fail and any other variant count as handled, even
        // when the else branch did nothing.
        return result != VkEsiaAuthResult.Invalid
    }

    override fun startAuth(activity: Activity, savedInstanceState: Bundle?) {
        analytics.trackStart()
        val disposable = oauthManager.startEsiaOAuth(
            activity = activity,
            onCompleted = activity::finish
        )
        activity.disposeOnDestroy { disposable.dispose() }
    }

    /**
     * Fragment variant: on completion it force-closes the ESIA flow through the fragment instead
     * of finishing an activity.
     */
    fun startFromFragment(fragment: Fragment) {
        analytics.trackStart()
        val disposable = oauthManager.startEsiaOAuthFromFragment(
            fragmentManager = fragment
        ) {
            VkEsiaOauthManager.forceOauthClosure(fragment)
        }

        // When the fragment has no activity, nothing is registered here, so the disposable is not
        // tied to any lifecycle.
        fragment.activity?.disposeOnDestroy {
            disposable.dispose()
        }
    }

}
