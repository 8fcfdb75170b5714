/*
 * Reacts to finished history loading: it marks the chat state HISTORY_LOADED, flags that history
 * arrived after start, then flushes postponed items, hides the progress bar and checks the prefill
 * message.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.transport.HistoryLoader

class HistoryLoadedCallback(
    private val controller: ChatController
) : HistoryLoader.HistoryLoadingCallback {
    override fun onLoaded(items: List<ChatItem>) {
        controller.chatState.changeState(ChatStateEnum.HISTORY_LOADED)
        controller.historyLoadedAfterStart = true

        controller.loadPostponedChatItems()

        controller.fragment?.get()?.hideProgressBar()

        controller.checkPrefillMessage()
    }
}
