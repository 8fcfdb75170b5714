/*
 * Requests the start screen and reports it to a ScreenCallback as a numeric index. The listener is
 * a NullableOftenApiResponse given a ResponseMapper to locate the callback and three lambdas: one
 * for errors, one for data and one for a null payload, which becomes onError(null).
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.network.api.data.IStartScreen

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import unnamed.ScreenCallback

class HomeController @Inject constructor(private val networkManager: MambaNetworkCallsManager) : BaseController() {

    fun loadStartScreen(callback: ScreenCallback) {
        val listener = createStartScreenListener()
        val apiCall = networkManager.startScreenRequest(listener)

        bindAndExecute(apiCall, callback)
    }

    private fun createStartScreenListener(): NullableOftenApiResponse<IStartScreen, ScreenCallback> {
        return object: NullableOftenApiResponse<IStartScreen, ScreenCallback>(
            ResponseMapper(),
            { errorInfo, callback -> callback.onError(errorInfo) },
            { data, callback ->
                val screenIndex = when(data.startScreen) {
                    ScreenType.SEARCH -> 0
                    ScreenType.VOTING -> 1
                    else -> -1
                }

                callback.onScreen(screenIndex)
            },
            { callback -> callback.onError(null) }
        ){}
    }

    /**
     * Inner so it can call the controller's findCallback. The cast to C is unchecked under
     * erasure, so a wrong callback type fails only where the callback is used.
     */
    inner class ResponseMapper<T : Any, C : Callbacks.ControllerCallback>: (NullableOftenApiResponse<T, C>) -> C? {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(response: NullableOftenApiResponse<T, C>): C? {
            return findCallback<Callbacks.Callback>(response) as C?
        }
    }
}
