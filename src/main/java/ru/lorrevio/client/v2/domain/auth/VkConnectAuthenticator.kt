/*
 * Connects the VK access-token live data to the app's login flow. attachFragment registers an
 * observer tied to the fragment's lifecycle, and logIn then asks the live data for a token using
 * that fragment. A received token is passed to the authorize repository, an error goes to
 * onAuthError, and a cancel goes to onAuthFailed with null; other states are ignored. The fragment
 * and the callback are held weakly, so results that arrive after the callback is collected are
 * dropped.
 */
package ru.lorrevio.client.v2.domain.auth

import android.content.Context
import androidx.fragment.app.Fragment
import com.mamba.lite.R
import java.lang.ref.WeakReference
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.repository_module.auth.VkConnectAccessTokenLiveData
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.core_module.auth.AuthorizeRepository

/**
 * Vk SDK authentication handler
 */
class VkConnectAuthenticator (
    context: Context,
    private val vkConnectLiveData: VkConnectAccessTokenLiveData,
    private val authorizeRepository: AuthorizeRepository,
    callback: AuthCallbacks.AuthCallback
) : AuthCallbacks {

    override val vendor: AuthVendor = AuthVendor.VK_CONNECT

    private var fragmentRef: WeakReference<Fragment>? = null

    private val vkAppId: String = context.getString(R.string.vk_app_id)
    /**
     * Held weakly so this object does not keep the caller alive; every use goes through get() with
     * a safe call and does nothing once it returns null.
     */
    private val callbackRef: WeakReference<AuthCallbacks.AuthCallback> = WeakReference(callback)

    override fun onStartOauth(_oauthVendor: OauthVendor) {
        // Nothing handle for this vendor, but if you have to handle part of domain logic - add it here
    }

    /**
     * @param fragment - Fragment that should react on vk responses
     */
    override fun attachFragment(fragment: MvpFragment) {
        // Reattaching the same fragment returns early, so its observer is not registered twice. A
        // different fragment replaces the reference and adds a further observer without removing
        // the earlier one.
        if (fragmentRef?.get() == fragment) {
            return
        }

        fragmentRef = WeakReference(fragment)
        vkConnectLiveData.observe(fragment) { data: VkConnectAccessTokenLiveData.AccessTokenData ->
            val liveData = data
            when (liveData.state) {
                VkConnectAccessTokenLiveData.State.TOKEN_RECEIVED -> requestLogin(liveData.accessToken)
                VkConnectAccessTokenLiveData.State.ERROR_TOKEN_RECEIPT -> callbackRef.get()
                        ?.onAuthError(vkConnectLiveData.getError())
                VkConnectAccessTokenLiveData.State.CANCELLED -> callbackRef.get()
                        ?.onAuthFailed(null)
                else -> {}
            }
        }

    }

    /**
     * Starts the repository login with a token payload carrying the VK app id, then reports
     * onLoginStarted; if the callback is gone, neither happens.
     */
    private fun requestLogin(accessToken: String) {
        callbackRef.get()?.let {
            authorizeRepository.loginWithSocialPayload(
                SocialAuthResult.Payload.Token(vendor, accessToken, null, null, vkAppId),
                it)
            it.onLoginStarted()
        }
    }

    override fun logIn() {
        // Passes the attached fragment, or null if attachFragment was never called or the fragment
        // was collected.
        vkConnectLiveData.requestAccessToken(fragmentRef?.get())
    }
}
