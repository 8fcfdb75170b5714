/*
 * Wraps a contact flow so its collectors see only non-null contacts with chat info, keeping their
 * order.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.lorrevio.client.core_module.contacts.ContactForChat

private class ChatMessageListInteractorSpecialFilterFlow(
    private val flow: Flow<ContactForChat?>
) : Flow<ContactForChat?> {
    override suspend fun collect(collector: FlowCollector<ContactForChat?>) {
        flow.collect(ChatMessageListInteractorSpecialFilterCollector(collector))
    }
}
