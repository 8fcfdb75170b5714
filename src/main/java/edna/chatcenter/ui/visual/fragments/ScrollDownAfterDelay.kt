/*
 * Jumps to the list's last item without animation and hides the scroll-down button, then waits 100
 * ms before reporting the fully visible range.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.ui.visual.utils.gone

import kotlinx.coroutines.delay

private suspend fun ChatFragment.scrollDownAfterDelay(
    list: ArrayList<ChatItem>
) {
    scrollToPosition(list.lastIndex, false)
    binding?.scrollDownButtonContainer?.gone()

    delay(100L)

    // When there is no layout manager, both ends fall back to 0.
    checkItemsVisibility(
        mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0,
        mLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
    )
}
