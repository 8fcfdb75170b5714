/*
 * Appends a batch of chat items to the fragment's adapter and then refreshes the UI that depends
 * on them. It hides the error view and progress bar once the chat is ready, checks which rows are
 * fully visible on the main dispatcher, and registers hide-after timers for the same items.
 */
package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.ui.visual.utils.waitForNotEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddItemsToChatLambda(
    private val fragment: ChatFragment,
    private val chatItems: List<ChatItem>,
    private val listUpdatedCallback: ListUpdateCallback?,
    private val isAnimationEnabled: Boolean,
    private val itemIdsWithRemovedFiles: List<String>,
    private val isChatReady: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.chatAdapter?.addItems(
            chatItems,
            listUpdatedCallback,
            isAnimationEnabled,
            itemIdsWithRemovedFiles
        )

        // Both conditions must hold. While the chat title is locked, the error view and progress
        // bar are left as they are.
        if (isChatReady && !fragment.isChatTitleLocked) {
            fragment.hideErrorView()
            fragment.hideProgressBar()
        }
        fragment.coroutineScope.launch(Dispatchers.Main) {
            fragment.mLayoutManager.waitForNotEmpty(1000) {
                val firstVisible = fragment.mLayoutManager?.findFirstCompletelyVisibleItemPosition()
                    ?: RecyclerView.NO_POSITION
                val lastVisible = fragment.mLayoutManager?.findLastCompletelyVisibleItemPosition()
                    ?: RecyclerView.NO_POSITION
                // NO_POSITION is negative, so the visibility check is skipped when the layout
                // manager is null or no row is completely visible.
                if (firstVisible >= 0 && lastVisible >= 0) {
                    fragment.checkItemsVisibility(firstVisible, lastVisible)
                }
            }
        }
        fragment.surveyChatItemTimersManager?.addOrUpdateHideAfterTimers(chatItems)
    }
}
