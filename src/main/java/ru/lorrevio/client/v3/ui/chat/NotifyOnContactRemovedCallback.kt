/*
 * Implements the notice object callback with empty handlers, so the loaded notice and any error
 * are both ignored.
 */
package ru.lorrevio.client.v3.ui.chat

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice

class NotifyOnContactRemovedCallback : Callbacks.ObjectCallback<INotice> {

    override fun onError(processErrorInfo: ProcessErrorInfo?) {}

    override fun onObjectLoaded(notice: INotice) {}

}
