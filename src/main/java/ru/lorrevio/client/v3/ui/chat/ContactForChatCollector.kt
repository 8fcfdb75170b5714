/*
 * Calls the view model's invokeIsAvailable for each ContactForChat emitted and ignores the
 * contact's own fields.
 */
package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.contacts.ContactForChat

internal class ContactForChatCollector(
    private val model: ChatScreenViewModel,
) : FlowCollector<ContactForChat> {
    override suspend fun emit(value: ContactForChat) {
        model.invokeIsAvailable()
    }
}
