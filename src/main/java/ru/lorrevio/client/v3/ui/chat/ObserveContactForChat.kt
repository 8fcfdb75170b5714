/*
 * Collects the chat recipient until cancelled and calls invokeIsAvailable on each change.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

internal suspend fun ChatScreenViewModel.observeContactForChat() {
    messageListInteractor.recipient.asFlow()
        .collect(ContactForChatCollector(this))
}
