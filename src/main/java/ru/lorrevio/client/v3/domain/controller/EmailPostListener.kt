/*
 * Receives the result of a password restore request and forwards it to a
 * Callbacks.RestorePasswordCallback taken from callbackLazy. A response triggers
 * onRestoreCompleted, and an error that is not marked resolvable is routed by errorType.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData

class EmailPostListener protected constructor() :
    BaseController.ControllerApiResponse<IApiData>(null, null) {
    /**
     * Must be assigned before any response or error arrives, because the callback getter
     * dereferences it with !! and throws otherwise.
     */
    var callbackLazy: Lazy<*>? = null
    val callback: Callbacks.RestorePasswordCallback?
        /** Тот callback который пришел в обработчик */
        get() = callbackLazy!!.value as Callbacks.RestorePasswordCallback?

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        if (!isErrorResolvable) {
            val callback = callback
            if (callback != null) {
                when (errorType) {
                    506 -> callback.onRestoreLinkSent()
                    507 -> callback.onRestoreLinkFailed()
                    else -> callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun handleResponse(responseData: IApiData?) {
        val callback = callback
        if (callback != null) {
            callback.onRestoreCompleted()
        }
    }
}
