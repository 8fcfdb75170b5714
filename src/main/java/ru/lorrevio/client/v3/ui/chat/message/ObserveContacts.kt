/*
 * Turns the interactor's recipient LiveData into a flow and feeds each value to ContactCollector
 * while collection runs.
 */
package ru.lorrevio.client.v3.ui.chat.message

import androidx.lifecycle.asFlow

/**
 * Подписка на изменение данных контакта
 */
internal suspend fun observeContacts(model: ChatMessagePanelViewModel) {
    model.chatInteractor.recipient
        .asFlow()
        .collect(ContactCollector(model))
}
