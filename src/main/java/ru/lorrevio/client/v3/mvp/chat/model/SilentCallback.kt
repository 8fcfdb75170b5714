package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback as RequestCallback

/**
 * Request callback that drops both success and error results without any reaction.
 */
internal class SilentCallback : RequestCallback {
    override fun onSuccess(successMessage: String?) {
    }

    override fun onError(processErrorInfo: ErrorInfo?) {
    }
}
