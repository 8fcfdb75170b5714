/*
 * Sets the chat list's scroll position after the adapter has received new items. It compares the
 * adapter size before the update with its current size, and uses whether the bottom was visible
 * and the timestamp of the last visible item. From these it either jumps to the last item or
 * returns to the item seen before. The shared ChatFragment.afterResume flag selects a looser rule
 * for the first update after a resume, and every path clears it.
 */
package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.adapters.ChatAdapter

internal class UpdateChatAdapterAction(
    private val chatAdapter: ChatAdapter,
    private val oldAdapterSize: Int,
    private val forceScrollToTheEnd: Boolean,
    private val fragment: ChatFragment,
    private val list: List<ChatItem>,
    private val isBottomItemsVisible: Boolean,
    private val lastVisibleItemTimestamp: Long?,
    private val layoutManager: LinearLayoutManager
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        val newChatSize = chatAdapter.list.size
        // An adapter that was empty before the update, or a forced scroll, jumps to the end unless
        // a second-level screen was started.
        if ((oldAdapterSize == 0 || forceScrollToTheEnd) && !fragment.isStartSecondLevelScreen) {
            fragment.scrollToPosition(chatAdapter.itemCount - 1, false)
            fragment.onScrolledToBottom()
            ChatFragment.afterResume = false
        } else {
            // True when the last message is visible and either new items arrived or the incoming
            // list's last timestamp is newer than the adapter's. For example, size 10 to 12 with
            // the last message visible gives true.
            val isNeedScrollToTheLastMessage =
                list.isNotEmpty() && (oldAdapterSize < newChatSize || (list.lastOrNull()
                    ?.timeStamp ?: 0L > chatAdapter.list.lastOrNull()!!
                    .timeStamp && !fragment.isStartSecondLevelScreen)) && fragment.isLastMessageVisible()
            // On the first update after a resume, any size change while the bottom was visible
            // scrolls down, shrinking included.
            if (ChatFragment.afterResume) {
                if ((!fragment.isStartSecondLevelScreen && isBottomItemsVisible && newChatSize != oldAdapterSize) || isNeedScrollToTheLastMessage) {
                    fragment.scrollToPosition(chatAdapter.itemCount - 1, false)
                    fragment.onScrolledToBottom()
                } else {
                    // Otherwise, the item that was last visible is found again by its timestamp;
                    // nothing happens if there was none.
                    lastVisibleItemTimestamp?.let {
                        layoutManager.scrollToPosition(chatAdapter.getPositionByTimeStamp(it))
                    }
                }
            } else {
                // Outside a resume only growth counts: with the bottom visible, size 10 to 11
                // scrolls down, but 10 to 9 does not.
                if ((isBottomItemsVisible && newChatSize > oldAdapterSize) || isNeedScrollToTheLastMessage) {
                    fragment.scrollToPosition(chatAdapter.itemCount - 1, false)
                    fragment.onScrolledToBottom()
                } else {
                    lastVisibleItemTimestamp?.let {
                        layoutManager.scrollToPosition(chatAdapter.getPositionByTimeStamp(it))
                    }
                }
            }
            ChatFragment.afterResume = false
        }
    }
}
