/*
 * Calls invokeIsAvailable for every message list from observeItems.
 */
package ru.lorrevio.client.v3.ui.chat

internal suspend fun ChatScreenViewModel.observeMessages() {
    messageListInteractor.observeItems()
        .collect(MessagesCollector(this))
}
