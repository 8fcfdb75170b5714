/*
 * Runs the Sber sign-in round trip: startAuth records a start event, launches the flow and
 * finishes the activity when it completes. onActivityResult maps SberOauthResult into a
 * code-plus-nonce handoff or an error message. The nonce is passed along with the code, unlike the
 * other strategies.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import com.vk.oauth.sber.SberOauthResult
import com.vk.oauth.sber.VkSberOauthManager
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import unnamed.OAuthAnalytics
import unnamed.OAuthStrategy
import unnamed.R
import unnamed.disposeOnDestroy

internal abstract class SberOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    private val analytics = OAuthAnalytics(EventScreen.OAUTH_SBER)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The manager takes data first, then requestCode; resultCode is not passed on.
        when (val result = VkSberOauthManager.onActivityResult(data, requestCode)) {
            is SberOauthResult.Success -> {
                RegistrationFunnel.trackOauthAskConfirmed()
                analytics.trackSuccess()
                handleAuthCode(authCode = result.authCode, nonce = result.nonce)
            }
            is SberOauthResult.Error -> {
                analytics.trackError()
                showError(context.getString(R.string.vk_common_error))
            }
            SberOauthResult.Invalid -> {
                // Invalid is the only case reported as unhandled; Success and Error both reach the
                // true return below.
                return false
            }
        }

        return true
    }

    override fun startAuth(activity: Activity, savedInstanceState: Bundle?) {
        analytics.trackStart()
        val disposable = oauthManager.startSberOAuth(activity) {
            activity.finish()
        }

        // Disposing on destroy stops the pending Sber flow from calling finish on a dead activity.
        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

}
