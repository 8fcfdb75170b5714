/*
 * Passes a form-builder response to a Callbacks.FormBuilderCallback. It hands over the built form
 * when there is one, and reports an error when the form is missing or the request fails. It looks
 * up its callback through the controller it holds, which must be assigned before getCallback runs.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IFormBuilder

class RegistrationFormListener protected constructor() :
    BaseController.OftenApiResponse<IFormBuilder, Callbacks.FormBuilderCallback>() {

    /**
     * lateinit: if getCallback reads this before it is assigned, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: RegistrationController
    override fun onResponse(
        responseData: IFormBuilder,
        callback: Callbacks.FormBuilderCallback
    ) {
        val formBuilder = responseData.formBuilder
        if (formBuilder != null) {
            callback.onFormBuilt(formBuilder)
        } else {
            // A response that carries no form becomes an error with no ProcessErrorInfo attached.
            callback.onError(null)
        }
    }

    override fun onErrorResponse(
        processErrorInfo: ProcessErrorInfo,
        callback: Callbacks.FormBuilderCallback
    ) {
        callback.onError(processErrorInfo)
    }

    override fun getCallback(): Callbacks.FormBuilderCallback? {
        return controller.findCallback(this)
    }
}
