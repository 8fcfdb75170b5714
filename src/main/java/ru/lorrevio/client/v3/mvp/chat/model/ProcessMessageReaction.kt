/*
 * Adds a reaction to a message through the chat repository, logging at debug level and returning
 * early when the message has no uuid or the repository returns null.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.Reaction

import kotlinx.coroutines.CoroutineScope
import unnamed.Logger

private suspend fun processMessageReaction(
    message: Message,
    model: ChatScreenViewModel,
    reaction: Reaction,
    scope: CoroutineScope
) {
    val uuid = message.uuid
    if (uuid == null) {
        Logger.debug(scope, "Not able to process message reaction because uuid is null")
        return
    }

    val result = model.chatRepository.addMessageReaction(uuid, reaction)
    // A null repository result is only logged; nothing is thrown or retried.
    if (result == null) {
        Logger.debug(scope, "Not able to process message reaction because uuid is null")
        return
    }
}
