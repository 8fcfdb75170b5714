package ru.lorrevio.client.repository_module.auth

import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger

/**
 * Asks VK ID for an access token and publishes the outcome: the token, a cancellation, or an
 * error whose description [getError] gives.
 */
@Singleton
class VkConnectAccessTokenLiveData @Inject constructor() :
    EventLiveData<VkConnectAccessTokenLiveData.AccessTokenData>() {

    enum class State {
        TOKEN_RECEIVED,
        ERROR_TOKEN_RECEIPT,
        CANCELLED
    }

    /**
     * The token is empty for every state but TOKEN_RECEIVED.
     */
    data class AccessTokenData(val state: State, val accessToken: String = "")

    private var error: String? = null

    /**
     * Description of the last failed token request, null after a token or a cancellation.
     */
    fun getError(): String? = error

    /**
     * @param startPoint the screen the request comes from; VK ID authorizes from the application
     * it was initialised with, so it is only logged
     */
    fun requestAccessToken(startPoint: Any?) {
        Logger.debug(this, "VK", "requestAccessToken from $startPoint")
        VKID.instance.authorize(object : VKIDAuthCallback {
            override fun onAuth(accessToken: AccessToken) {
                error = null
                postValue(AccessTokenData(State.TOKEN_RECEIVED, accessToken.token))
            }

            override fun onFail(fail: VKIDAuthFail) {
                if (fail is VKIDAuthFail.Canceled) {
                    error = null
                    postValue(AccessTokenData(State.CANCELLED))
                } else {
                    error = fail.description
                    Logger.error(this, "VK", "token receipt failed: ${fail.description}")
                    postValue(AccessTokenData(State.ERROR_TOKEN_RECEIPT))
                }
            }
        })
    }
}
