/*
 * Sends each text from a flow as a plain message: it traces the text against the scope, then calls
 * the view model's send-reply method.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v2.utils.logTrace

class SendMessageCollector(
    private val scope: CoroutineScope,
    private val viewModel: ChatScreenViewModel
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        return handleSendMessage(value)
    }

    suspend fun handleSendMessage(charSequence: CharSequence) {
        logTrace(scope, "onSendMessage: $charSequence")
        // Null reply info is the only difference from ReplyMessageCollector's call to this same
        // method.
        viewModel.invokeSendReply(charSequence, null)
    }
}
