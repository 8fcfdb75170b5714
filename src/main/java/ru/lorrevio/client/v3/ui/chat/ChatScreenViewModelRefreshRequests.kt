/*
 * Calls invokeRefreshList for each true value of the message list's refresh flow.
 */
package ru.lorrevio.client.v3.ui.chat

private suspend fun ChatScreenViewModel.collectRefreshRequests() {
    messageListInteractor.refreshFlow().collect {
        if (it) invokeRefreshList()
    }
}
