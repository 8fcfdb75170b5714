/*
 * Connects history loading to the controller by starting onHistoryLoaded on the Default dispatcher
 * once a load finishes.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.transport.HistoryLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HistoryLoadCallback(
    private val isViewStarted: Boolean,
    private val controller: ChatController,
    private val chatCenterUIListener: Lazy<ChatCenterUIListener?>,
) : HistoryLoader.HistoryLoadingCallback {

    /**
     * The loaded items are ignored, and isViewStarted is the value fixed at construction, not at
     * load time.
     */
    override fun onLoaded(items: List<ChatItem>) {
        CoroutineScope(Dispatchers.Default).launch {
            controller.onHistoryLoaded(isViewStarted, chatCenterUIListener)
        }
    }

}
