/*
 * Resets the chat view model's state whenever the recipient emits, whatever the value.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.contacts.ContactForChat

class ContactCollector(private val viewModel: ChatScreenViewModel) : FlowCollector<ContactForChat?> {
    override suspend fun emit(value: ContactForChat?) {
        return handleContact(value)
    }

    /**
     * The contact is never read, so a null recipient resets state just as a real one does.
     */
    suspend fun handleContact(contactForChat: ContactForChat?) {
        viewModel.invokeResetState()
    }
}
