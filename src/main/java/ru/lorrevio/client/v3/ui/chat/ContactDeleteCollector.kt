package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.v2.utils.logTrace

/**
 * Reacts to each delete outcome; true and false lead to different follow-ups.
 */
internal class ContactDeleteCollector(
    private val viewModelScope: CoroutineScope,
    private val model: ChatScreenViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A true result continues with marking read, while a false result closes the chat.
        if (value) {
            logTrace(viewModelScope, "Contact successfully deleted")
            model.invokeMarkRead()
        } else {
            logTrace(viewModelScope, "Contact delete failed")
            model.invokeSideEffectSuspend(ChatSideEffect.CloseChat)
        }
    }
}
