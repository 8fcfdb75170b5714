/*
 * Feeds each recipient change to a ChatChangedCollector bound to this model.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

internal suspend fun ChatScreenViewModel.observeMessageList() {
    messageListInteractor.recipient.asFlow()
        .collect(ChatChangedCollector(this))
}
