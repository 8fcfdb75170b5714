package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v2.network.api.data.IStartScreen

import unnamed.ErrorHandler
import unnamed.NetworkManager
import unnamed.StartScreenCallback

class HomeController(private val networkManager: NetworkManager) : BaseController() {

    fun loadStartScreen(callback: StartScreenCallback) {
        val listener = createStartScreenListener()
        val apiCall = networkManager.startScreenRequest(listener)

        execute(apiCall, callback)
    }

    private fun createStartScreenListener(): ResponseCallback<IStartScreen, StartScreenCallback> {
        return object: ResponseCallback<IStartScreen, StartScreenCallback>(
            ResponseMapper(),
            { errorInfo, callback -> callback.onError(errorInfo) },
            { data, callback ->
                val screenIndex = when(data.startScreen) {
                    ScreenType.SEARCH -> 0
                    ScreenType.VOTING -> 1
                    else -> -1
                }

                callback.onStartScreen(screenIndex)
            },
            { callback -> callback.onError(null) }
        ){}
    }

    inner class ResponseMapper<T, C : ErrorHandler>: (ResponseCallback<T, C>) -> C {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(response: ResponseCallback<T, C>): C {
            // Unchecked cast: a callback of another type fails here at runtime with
            // ClassCastException instead of being skipped.
            return resolveCallback(response) as C
        }
    }
}
