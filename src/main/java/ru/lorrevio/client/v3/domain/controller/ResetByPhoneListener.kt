/*
 * Passes the outcome of a phone-based restore request to a Callbacks.RestorePasswordPhoneCallback
 * read from callbackLazy. Errors flagged resolvable are ignored here. Other errors reach the
 * callback by errorType, and 510 gets its own callback method.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData

class ResetByPhoneListener protected constructor() :
    BaseController.ControllerApiResponse<IApiData>(null, null) {
    /**
     * Set this before the listener handles anything. The getter applies !! and a cast, so a null
     * here throws, and a value of another type fails with ClassCastException.
     */
    var callbackLazy: Lazy<*>? = null
    val callback: Callbacks.RestorePasswordPhoneCallback?
        /** Тот callback который пришел в обработчик */
        get() = callbackLazy!!.value as Callbacks.RestorePasswordPhoneCallback?

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        if (!isErrorResolvable) {
            val callback = callback
            if (callback != null) {
                when (errorType) {
                    510 -> callback.onPhoneRestoreSent()
                    else -> callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun handleResponse(responseData: IApiData?) {
        val callback = callback
        if (callback != null) {
            callback.onPhoneRestoreFailed()
        }
    }
}
