/*
 * Handles the VK app sign-in round trip. Unlike the other strategies, it records no analytics and
 * does not use auth codes. onActivityResult parses the result and passes a success to one of two
 * abstract hooks. Which hook runs depends on whether the result carries an auth payload.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.VkOAuthManager
import unnamed.OAuthSignInData
import unnamed.OAuthStrategy
import unnamed.R
import unnamed.VkAppAuthResult
import unnamed.VkAppAuthResultParser
import unnamed.disposeOnDestroy

internal abstract class VkOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The return inside this inline lambda exits onActivityResult directly, so
        // getOrDefault(false) applies only when parsing or a handler throws.
        return runCatching {
            val result = VkAppAuthResultParser.parse(requestCode, resultCode, data)
            when (result) {
                is VkAppAuthResult.Success -> {
                    // With a payload, the whole result goes to handleAuthSuccess. Without one, its
                    // fields are copied into OAuthSignInData for handleSignInData.
                    if (result.authPayload() != null) {
                        handleAuthSuccess(result)
                    } else {
                        handleSignInData(
                            OAuthSignInData(
                                oauthId = result.userId(),
                                webAuthToken = result.webAuthToken(),
                                providerToken = result.providerToken(),
                                providerTokenExpiresTs = result.providerTokenExpiresTs(),
                                phone = result.phone(),
                                firstName = result.name(),
                                lastName = result.lastName(),
                                sid = result.sid(),
                                avatarBig = result.avatarUrl(),
                                userEmail = result.email()
                            )
                        )
                    }
                }
                is VkAppAuthResult.Error -> {
                    // Errors only show the generic message; no analytics are recorded here.
                    showError(context.getString(R.string.vk_common_error))
                }
                else -> Unit
            }

            // Success and Error both count as handled; only Invalid returns false.
            return result != VkAppAuthResult.Invalid
        }.getOrDefault(false)
    }

    override fun startAuth(activity: Activity, savedInstanceState: Bundle?) {
        // Unlike the other strategies, savedInstanceState is forwarded, which lets the manager see
        // restored state.
        val disposable = oauthManager.startVkOAuth(
            activity = activity,
            savedInstanceState = savedInstanceState,
            onCompleted = activity::finish
        )

        activity.disposeOnDestroy {
            disposable.dispose()
        }
    }

    /**
     * Receives successful results that carry an auth payload.
     */
    abstract fun handleAuthSuccess(result: VkAppAuthResult.Success)

    /**
     * Receives sign-in data built from a successful result that has no auth payload.
     */
    abstract fun handleSignInData(authData: OAuthSignInData)

    /**
     * Nothing in this class calls handleAuthCode, because VK results arrive through the two hooks
     * above.
     */
    override fun handleAuthCode(authCode: String, nonce: String?) {
        // Intentionally empty
    }

}
