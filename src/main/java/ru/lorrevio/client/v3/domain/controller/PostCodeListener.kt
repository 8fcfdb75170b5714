/*
 * Forwards the result of a code verification request to a Callbacks.VerifyCodeCallback taken from
 * callbackLazy. A response calls onCodeVerified. An error that is not marked resolvable is
 * dispatched by errorType, and unmatched codes go to onError.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData

class PostCodeListener protected constructor() :
    BaseController.ControllerApiResponse<IApiData>(null, null) {
    /**
     * Has to be set before a result arrives, because reading callback while this is null throws at
     * the !! in the getter.
     */
    var callbackLazy: Lazy<*>? = null
    val callback: Callbacks.VerifyCodeCallback?
        /** Тот callback который пришел в обработчик */
        get() = callbackLazy!!.value as Callbacks.VerifyCodeCallback?

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        if (!isErrorResolvable) {
            val callback = callback
            if (callback != null) {
                when (errorType) {
                    508 -> callback.onCodeSent()
                    509 -> callback.onCodeSent()
                    else -> callback.onError(processErrorInfo)
                }
            }
        }
    }

    override fun handleResponse(responseData: IApiData?) {
        val callback = callback
        if (callback != null) {
            callback.onCodeVerified()
        }
    }
}
