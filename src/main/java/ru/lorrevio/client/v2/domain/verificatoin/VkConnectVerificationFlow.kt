/*
 * Runs the social verification through VK Connect, obtaining the token from a LiveData. It
 * observes that LiveData, maps its states onto the base flow's internalCallback, and asks it for a
 * token when started.
 */
package ru.lorrevio.client.v2.domain.verificatoin

import androidx.lifecycle.Lifecycle
import ru.lorrevio.client.repository_module.auth.VkConnectAccessTokenLiveData
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.common.MvpActivity

internal class VkConnectVerificationFlow(
        val vkConnectLiveData: VkConnectAccessTokenLiveData,
        lifecycle: Lifecycle,
        activity: MvpActivity,
        listener: VerificationCallbacks.VerificationEventListener,
        accountPassword: String?,
        verificationController: VerificationController)
    : BaseSocialVerificationFlow(lifecycle, activity, listener, accountPassword, verificationController) {

    override fun getVendor(): SocialVerificationVendor {
        return SocialVerificationVendor.VK_CONNECT
    }

    /**
     * Observation is bound to the activity's lifecycle owner and set up at construction, before
     * start; LiveData also delivers an already stored value to a newly active observer. States
     * other than the three listed are ignored.
     */
    init {
        vkConnectLiveData.observe(activity.getLifecycleOwner()) { event ->
            val state = event.state
            val accessToken = event.accessToken
            when (state) {
                VkConnectAccessTokenLiveData.State.TOKEN_RECEIVED -> {
                    internalCallback.onSuccess(accessToken)
                }
                VkConnectAccessTokenLiveData.State.ERROR_TOKEN_RECEIPT -> {
                    // No ApiError is available for a failed token receipt, so null is forwarded.
                    internalCallback.onError(null)
                }
                VkConnectAccessTokenLiveData.State.CANCELLED -> {
                    internalCallback.onCancelled()
                }
                else -> {
                }
            }
        }
    }

    override fun start(startPoint: Any) {
        super.start(startPoint)
        // If the activity has already been collected or cleared, null is passed to the token
        // request.
        vkConnectLiveData.requestAccessToken(activityRef.get())
    }
}
