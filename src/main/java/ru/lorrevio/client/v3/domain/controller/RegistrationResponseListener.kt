/*
 * Turns a registration response into one of three outcomes on a Callbacks.RegistrationCallback:
 * another form to fill in, a failure, or completed registration. Request errors are passed on
 * unchanged. The callback is found through the controller field, which must be set before
 * getCallback is called.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IRegistration
import ru.lorrevio.client.v2.utils.logDebug

class RegistrationResponseListener protected constructor() :
    BaseController.OftenApiResponse<IRegistration, Callbacks.RegistrationCallback>() {

    lateinit var controller: RegistrationController
    override fun onResponse(
        responseData: IRegistration,
        callback: Callbacks.RegistrationCallback
    ) {
        val formBuilder = responseData.formBuilder
        // The form check comes before isAuthorized, so a response that carries a form is never
        // treated as completed or failed, whatever its authorization flag.
        if (formBuilder != null) {
            callback.onRegistrationFormReady(formBuilder)
        } else if (!responseData.isAuthorized) {
            logDebug(
                this@RegistrationResponseListener,
                "registerUser->onNonullResponse: response.isAuthorized = false"
            )
            // Not authorized and no form: reported as an error with null info, after the debug log
            // line.
            callback.onError(null)
        } else {
            callback.onRegistrationCompleted(responseData)
        }
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.RegistrationCallback
    ) {
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.RegistrationCallback? {
        return controller.findCallback(this)
    }
}
