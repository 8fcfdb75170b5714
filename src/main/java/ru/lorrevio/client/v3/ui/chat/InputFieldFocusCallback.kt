/*
 * Implements the API callback with empty handlers, so both success and error results are
 * discarded.
 */
package ru.lorrevio.client.v3.ui.chat

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo

class InputFieldFocusCallback : Callbacks.ApiCallback {

    override fun onError(processErrorInfo: ProcessErrorInfo?) { }

    override fun onSuccess(successMessage: String?) { }

}
