/*
 * Passes each ContactForChat emitted by a flow straight to the view model's onContactLoaded,
 * acting as a reusable collector.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.contacts.ContactForChat

class ChatChangedCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<ContactForChat> {
    override suspend fun emit(chat: ContactForChat) {
        model.onContactLoaded(chat)
    }
}
