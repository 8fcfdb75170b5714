/*
 * Implements ApiCallback with empty success and error handlers, so the success message and error
 * info are discarded.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback

internal class SilentCallback : ApiCallback {
    override fun onSuccess(successMessage: String?) {
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
    }
}
