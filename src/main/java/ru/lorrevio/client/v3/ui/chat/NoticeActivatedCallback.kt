/*
 * Handles a loaded notice for a chat that has no messages yet. It marks the list state as
 * notice-activated, stores the notice as pending, and passes a rebuilt copy to the notice handler.
 * Load errors are only logged at debug level with the notice id.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.update
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.Screen
import ru.lorrevio.client.v2.utils.logDebug

class NoticeActivatedCallback(
    private val noticeId: String,
    private val viewModel: ChatScreenViewModel,
) :
    Callbacks.ObjectCallback<INotice> {
    override fun onObjectLoaded(objectData: INotice?) {
        val contact = viewModel.contactFlow.value
        // Nothing happens unless the contact is loaded, has zero messages, and the notice arrived.
        if (contact == null || contact.base.messagesCount != 0 || objectData == null) return
        viewModel.listStateFlow.update {
            // If the state is not data, it is left unchanged.
            it.asData()?.copy(noticeActivated = true) ?: it
        }
        viewModel.setPendingNotice(objectData)
        viewModel.apiNoticeHandler.handle(
            INotice.Builder(objectData).apply {
                // The copy gets timestamp 0 and OPEN_MESSAGING as its target screen, while the
                // original object is the one stored as pending.
                timestamp = 0
                targetScreen = Screen(ActionId.OPEN_MESSAGING)
            }.build()
        )
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        logDebug(
            this,
            "Error while loading notice $noticeId"
        )
    }
}
