/*
 * Scrolls the chat to an unread index, then passes the fully visible item range to the fragment's
 * visibility check.
 */
package edna.chatcenter.ui.visual.fragments

import kotlinx.coroutines.delay

internal suspend fun scrollToFirstUnreadAndCheck(fragment: ChatFragment, lastUnreadMessageIdx: Int) {
    fragment.scrollToPosition(lastUnreadMessageIdx, true)
    // Lets the list lay out before positions are read.
    delay(100L)
    fragment.checkItemsVisibility(
        fragment.mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0,
        fragment.mLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
    )
}
