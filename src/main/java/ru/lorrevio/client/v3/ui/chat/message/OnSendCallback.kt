/*
 * Implements the API callback with empty handlers, so any error info or success message passed to
 * it is dropped.
 */
package ru.lorrevio.client.v3.ui.chat.message

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo

/**
 * Callback-заглушка для отправки сообщения
 */
class OnSendCallback : Callbacks.ApiCallback {
    override fun onError(processErrorInfo: ProcessErrorInfo?) {
    }

    override fun onSuccess(successMessage: String?) {
    }
}
