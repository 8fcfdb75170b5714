/*
 * Reports the result of the verification-methods request to an AllowedMethodsCallback. The
 * listener reads that callback through a Lazy, which the owner must assign before any response or
 * error arrives. Resolvable errors stop here. Other errors, and every response including a null
 * one, go to the callback if it resolves to non-null.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.BaseController.ControllerApiResponse

public class VerificationMethodsListener protected constructor() : ControllerApiResponse<IVerificationInfo>(null, null) {
    /**
     * This is lateinit with no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var callback: Lazy<Callbacks.AllowedMethodsCallback?>

    public val allowedMethodsCallback: Callbacks.AllowedMethodsCallback?
        get() = callback.value

    public override fun processError(errorInfo: ProcessErrorInfo) {
        if (isErrorResolvable) {
            return
        }

        val callbackThis = allowedMethodsCallback
        callbackThis?.let {
            it.logDebug("Get verification methods error")
            it.onError(errorInfo)
        }
    }

    /**
     * A null response is passed on to onAllowedMethodsLoaded as null, not turned into an error.
     */
    public override fun handleResponse(response: IVerificationInfo?) {
        val callbackThis = allowedMethodsCallback
        callbackThis?.let {
            it.onAllowedMethodsLoaded(response)
        }
    }
}
