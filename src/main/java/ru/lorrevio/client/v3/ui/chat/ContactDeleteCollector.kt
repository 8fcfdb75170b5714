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
        // A true result (the contact is deleted) closes the chat, while a false result keeps it
        // open and marks it read.
        if (value) {
            logTrace(viewModelScope, "Contact successfully deleted")
            model.invokeSideEffectSuspend(ChatSideEffect.CloseChat)
        } else {
            logTrace(viewModelScope, "Contact delete failed")
            model.invokeMarkRead()
        }
    }
}
