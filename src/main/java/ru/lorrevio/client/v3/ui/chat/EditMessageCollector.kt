/*
 * Applies each edit result from a flow to the chat view model: it traces the old and new message
 * against the given scope, then has the view model update the message text.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.chat.model.EditMessageResult

class EditMessageCollector(
    private val scope: CoroutineScope,
    private val viewModel: ChatScreenViewModel
) : FlowCollector<EditMessageResult> {
    override suspend fun emit(value: EditMessageResult) {
        return handleEditMessage(value)
    }

    suspend fun handleEditMessage(result: EditMessageResult) {
        val oldMessage = result.editingMessage
        val newMessage = result.newMessage
        // The trace is written before the update, so it is still recorded if the update throws.
        logTrace(scope, "onEditMessage: from $oldMessage to $newMessage")
        viewModel.updateMessageText(result.editingMessage, result.newMessage)
    }
}
