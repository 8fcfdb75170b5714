/*
 * Scrolls the chat list to a position, smoothly or at once, and records whether this leaves the
 * user at the bottom.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal class ScrollToPositionUiUpdate(
    private val itemPosition: Int,
    private val chatFragment: ChatFragment,
    private val smooth: Boolean
) : (EccFragmentChatBinding) -> Unit {

    override fun invoke(binding: EccFragmentChatBinding) {
        // A negative position, such as -1 from an empty list, or a detached fragment returns early
        // and leaves isUserAtBottom unchanged.
        if (itemPosition < 0 || !chatFragment.isAdded) return
        if (smooth) {
            binding.chatItemsRecycler.smoothScrollToPosition(itemPosition)
        } else {
            binding.chatItemsRecycler.scrollToPosition(itemPosition)
        }

        // With 10 elements lastIndex is 9, so position 9 counts as the bottom and position 8 does
        // not. It is set right away, even while a smooth scroll is still moving.
        chatFragment.isUserAtBottom = itemPosition >= chatFragment.elements.lastIndex
    }
}
