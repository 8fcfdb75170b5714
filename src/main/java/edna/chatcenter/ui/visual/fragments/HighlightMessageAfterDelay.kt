/*
 * Brings a highlighted message into view, waits one second, then clears the highlight if the
 * fragment is still attached.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.visual.utils.awaitScrollIdle
import kotlinx.coroutines.delay

internal suspend fun ChatFragment.highlightMessageAfterDelay(
    visibleIndexesRange: IntRange,
    highlightedIndex: Int,
) {
    if (!visibleIndexesRange.contains(highlightedIndex)) {
        scrollToPosition(highlightedIndex, true)
        // Waiting for the scroll to go idle makes the one-second delay start only once the item is
        // on screen.
        binding?.chatItemsRecycler?.awaitScrollIdle()
    }
    delay(1000L)
    if (view != null && isAdded) {
        chatAdapter?.removeHighlight()
    }
}
