/*
 * Collector adapter that passes on only contacts that are non-null and carry chat info.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import kotlinx.coroutines.flow.FlowCollector

import ru.lorrevio.client.core_module.contacts.ContactForChat

internal class ChatMessageListInteractorSpecialFilterCollector(private val collector: FlowCollector<ContactForChat?>) :
    FlowCollector<ContactForChat?> {
    override suspend fun emit(value: ContactForChat?) {
        // A null contact and a contact whose chatInfo is null both fail this check and are
        // silently dropped.
        if (value?.chatInfo != null) {
            collector.emit(value)
        }
    }
}
