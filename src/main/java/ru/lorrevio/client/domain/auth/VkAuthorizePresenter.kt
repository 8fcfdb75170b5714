/*
 * Runs a VK sign-in through the injected use case and turns its outcome into the base presenter's
 * success, cancel or failure callbacks. authorizeInternal launches the use case, then onAuthResult
 * maps each VkAuthResult variant to a SocialAuthResult payload. Every payload is tagged with
 * AuthVendor.VK_ID and the app id read from resources. A PKCE result passes code, state, verifier
 * and device id through, while a token result passes only the token string.
 */
package ru.lorrevio.client.domain.auth

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthResult
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthUseCase
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class VkAuthorizePresenter(
    context: Context,
    private val vkAuthUseCase: VkAuthUseCase,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback,
): SocialAuthorizePresenter(
    stateRegistryOwner = stateRegistryOwner,
    lifecycleOwner = lifecycleOwner,
    callback = callback,
) {

    /**
     * Read once at construction, so the Context is used only here and is not kept by the
     * presenter.
     */
    private val vkAppId = context.getString(R.string.vk_app_id)

    override fun authorizeInternal(fragment: MvpFragment) {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed before the use case returns, and then no callback fires at all.
        fragment.lifecycleScope.launch {
            val authResult = vkAuthUseCase()
            when(authResult) {
                is Result.Failure -> onFailAuth()
                is Result.Success -> onAuthResult(authResult.data)
                // The use case result is nullable here, and a null is reported exactly like a
                // Failure.
                null -> onFailAuth()
            }
        }
    }

    private fun onAuthResult(data: VkAuthResult?) {
        logTrace("onAuthResult --> switch with state=$data")
        // Cancelled goes to the cancel callback, while Error and null both go to the failure
        // callback.
        when(data) {
            VkAuthResult.Cancelled -> onCancelAuth()
            VkAuthResult.Error -> onFailAuth()
            is VkAuthResult.PKCE -> {
                onSuccessAuth(
                    result = SocialAuthResult.Success(
                        payload = SocialAuthResult.Payload.PKCE(
                            vendor = AuthVendor.VK_ID,
                            appId = vkAppId,
                            code = data.code,
                            state = data.state,
                            codeVerifier = data.codeVerifier,
                            deviceId = data.deviceId,
                        )
                    )
                )
            }
            is VkAuthResult.Token -> {
                // Only the raw token string is forwarded; the two positional arguments after it
                // are passed as null.
                val token = data.accessToken.token
                onSuccessAuth(
                    result = SocialAuthResult.Success(
                        payload = SocialAuthResult.Payload.Token(
                            vendor = AuthVendor.VK_ID,
                            token = token,
                            null,
                            null,
                            appId = vkAppId,
                        )
                    )
                )
            }
            // A Success that carries null data is reported as a failure.
            null -> onFailAuth()
        }
    }


}
