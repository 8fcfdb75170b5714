package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import kotlinx.coroutines.CoroutineScope

/**
 * Action run in the main context while binding the fragment.
 *
 * If the view is still started, the chat items are added to the fragment
 * and the quick replies are handled.
 */
internal class BindFragmentChatItemsAction(
    private val controller: ChatController,
    private val chatItems: List<ChatItem>,
) : (CoroutineScope) -> Unit {
    /**
     * The started check is repeated here because the view may have stopped before this action
     * runs.
     */
    override fun invoke(scope: CoroutineScope) {
        if (controller.isViewStarted()) {
            // A fragment that was cleared or collected is skipped silently, but quick replies are
            // still handled.
            controller.fragment?.get()?.addChatItems(chatItems, true)
            controller.handleQuickReplies(chatItems)
        }
    }
}
