/*
 * Bridges the ok access-token LiveData to the shared social authorization flow. The base class
 * calls startAuthorization on its first resume, which asks the LiveData for a token. The observer
 * registered in init then maps the resulting token states onto handleSuccess or handleError.
 */
package ru.lorrevio.client.v3.domain.interactors.content

import ru.lorrevio.client.repository_module.auth.OkAccessTokenLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Презентер для авторизации через ok
 * LiveData результата авторизации - [accessTokenLiveData]
 *
 * [stateRegistryOwner] позволяет сохранять состояние авторизации при пересоздании активити/фрагмента
 */
class OkAuthorizePresenter(
    private val accessTokenLiveData: OkAccessTokenLiveData,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback
) : SocialAuthorizePresenter(stateRegistryOwner, lifecycleOwner, callback) {

    init {
        accessTokenLiveData.observe(lifecycleOwner) {
            when (it.state) {
                OkAccessTokenLiveData.State.TOKEN_RECEIVED -> {
                    handleSuccess()
                }

                // Cancellation counts as a failure. Repeated results are ignored, because the base
                // handlers act only while the state is IN_PROGRESS.
                OkAccessTokenLiveData.State.ERROR_TOKEN_RECEIPT, OkAccessTokenLiveData.State.CANCELLED -> {
                    handleError()
                }

                else -> Unit
            }
        }
    }

    override fun startAuthorization() {
        accessTokenLiveData.requestToken()
    }
}
