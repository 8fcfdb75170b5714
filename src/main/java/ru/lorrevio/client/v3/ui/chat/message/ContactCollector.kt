/*
 * Forwards each contact emitted by a flow to the view model's updateContact, suspending until that
 * update returns before taking the next value.
 */
package ru.lorrevio.client.v3.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

import ru.lorrevio.client.core_module.contacts.ContactForChat

internal class ContactCollector(
    private val model: ChatMessagePanelViewModel,
): FlowCollector<ContactForChat> {

    override suspend fun emit(value: ContactForChat) {
        onContactChanged(value)
    }

    private suspend fun onContactChanged(chat: ContactForChat) {
        model.updateContact(chat)
    }

}
