/*
 * Adds a reaction to a message through the chat repository, after checking that the message has a
 * uuid.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.v2.utils.logTrace

internal suspend fun CoroutineScope.processMessageReaction(
    viewModel: ChatScreenViewModel,
    message: Message,
    reaction: Reaction
) {
    val uuid = message.uuid
    // Without a uuid the repository is not called, and the case is only traced.
    if (uuid == null) {
        logTrace(this, "Not able to process message reaction because uuid is null")
        return
    }
    val result = viewModel.chatRepository.addMessageReaction(uuid, reaction)
    // A null result from the repository is traced before returning.
    if (result == null) {
        logTrace(this, "Not able to process message reaction because uuid is null")
        return
    }
}
