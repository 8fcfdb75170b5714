/*
 * Bridges the vk connect access-token LiveData to the shared social authorization flow. The base
 * class calls startAuthorization on its first resume, which requests a token. The observer in init
 * logs every emitted state and maps it onto handleSuccess or handleError.
 */
package ru.lorrevio.client.v3.domain.interactors.content

import ru.lorrevio.client.repository_module.auth.VkConnectAccessTokenLiveData
import androidx.lifecycle.LifecycleOwner
import unnamed.Logger
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Презентер для авторизации через vk
 * LiveData результата авторизации - [connectAccessTokenLiveData]
 *
 * [stateRegistryOwner] позволяет сохранять состояние авторизации при пересоздании активити/фрагмента
 */
class VkAuthorizePresenter(
    private val connectAccessTokenLiveData: VkConnectAccessTokenLiveData,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback
) : SocialAuthorizePresenter(stateRegistryOwner, lifecycleOwner, callback) {

    init {
        // Observed with the lifecycle owner, so emissions arrive only while it is active. States
        // other than the three handled ones are ignored.
        connectAccessTokenLiveData.observe(lifecycleOwner) {
            Logger.log(this, "mVkConnectLiveData#onChanged --> switch with state=" + it.state)
            when (it.state) {
                VkConnectAccessTokenLiveData.State.TOKEN_RECEIVED -> {
                    handleSuccess()
                }
                VkConnectAccessTokenLiveData.State.ERROR_TOKEN_RECEIPT -> {
                    handleError()
                }
                // A cancelled request ends in the same error callback as a failed token receipt.
                VkConnectAccessTokenLiveData.State.CANCELLED -> {
                    handleError()
                }
                else -> Unit
            }
        }
    }

    override fun startAuthorization() {
        connectAccessTokenLiveData.requestToken()
    }
}
