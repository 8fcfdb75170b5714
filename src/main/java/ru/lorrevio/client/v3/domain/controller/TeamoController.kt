/*
 * Asks the network manager for a Teamo user token and gives the caller either the URL that
 * TeamoCrossRegUrl builds from it or an error. requestToken builds the request with a new listener
 * and passes it, together with the caller's callback, to bindAndExecute. When the answer arrives,
 * the listener gets that callback back through findCallback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.ITeamoToken
import ru.lorrevio.client.v3.domain.utils.TeamoCrossRegUrl

@Singleton
public class TeamoController @Inject constructor(
    val networkManager: MambaNetworkCallsManager
) : BaseController() {

    /**
     * This is a getter, not a stored value, so every read creates a new listener object, and each
     * one looks up its callback on its own.
     */
    private val createTokenListener: ApiResponseCallback<ITeamoToken>
        get() =
            object : ControllerApiResponse<ITeamoToken>() {

                // The lookup runs once, on first use. If the bound callback is not a
                // TeamoTokenCallback, the safe cast gives null, and then neither the token nor an
                // error is reported.
                val callback: Callbacks.TeamoTokenCallback? by lazy {
                    findCallback(this) as? Callbacks.TeamoTokenCallback
                }

                override fun processError(processErrorInfo: ProcessErrorInfo) {
                    if (isErrorResolvable) {
                        return
                    }
                    callback?.onError(processErrorInfo)
                }

                override fun handleResponse(response: ITeamoToken?) {
                    callback?.apply {
                        if (response != null) {
                            onTeamoToken(TeamoCrossRegUrl(response).toString())
                        } else {
                            // A successful call with no body is reported as an error with no error
                            // info.
                            onError(null)
                        }
                    }
                }
            }

    public fun requestToken(callback: Callbacks.TeamoTokenCallback) {
        val nativeRequest = networkManager.getTeamoUserToken(createTokenListener)

        bindAndExecute(nativeRequest, callback)
    }

    public companion object {
        private val TAG: String = javaClass.simpleName
    }
}
