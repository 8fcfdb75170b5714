/*
 * Turns each reply result from a flow into a reply send on the chat view model, after tracing the
 * quoted message and the reply text.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.chat.model.ReplyMessageResult

class ReplyMessageCollector(
    private val scope: CoroutineScope,
    private val viewModel: ChatScreenViewModel
) : FlowCollector<ReplyMessageResult> {

    override suspend fun emit(value: ReplyMessageResult) {
        return handleReplyMessage(value)
    }

    suspend fun handleReplyMessage(replyMessageResult: ReplyMessageResult) {
        // The quoted text comes from replyMessageInfo.message.message, so the trace shows what is
        // being replied to.
        logTrace(
            scope,
            "reply to message '${replyMessageResult.replyMessageInfo.message.message}' with text '${replyMessageResult.message}'"
        )
        // SendMessageCollector passes null here, but this call passes the reply info along with
        // the text.
        viewModel.invokeSendReply(
            replyMessageResult.message,
            replyMessageResult.replyMessageInfo
        )
    }
}
