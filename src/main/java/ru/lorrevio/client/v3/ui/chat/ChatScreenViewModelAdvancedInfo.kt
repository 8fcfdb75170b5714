/*
 * Forwards each advanced-info update from the message list to the tooltips interactor.
 */
package ru.lorrevio.client.v3.ui.chat

internal suspend fun ChatScreenViewModel.collectAdvancedInfo() {
    messageListInteractor.advancedInfoFlow.collect {
        chatTooltipsInteractor.onChatAdvancedInfoUpdated(it)
    }
}
