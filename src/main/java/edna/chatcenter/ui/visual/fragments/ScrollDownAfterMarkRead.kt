/*
 * Smoothly scrolls to the first unread message and marks it read when it is operator-readable. It
 * also hides the scroll-down button when that message sits at the last visible position captured
 * earlier.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.OperatorReadableMessage
import edna.chatcenter.ui.visual.utils.gone

import kotlinx.coroutines.CoroutineScope

internal class ScrollDownAfterMarkRead(
    private val chatFragment: ChatFragment,
    private val firstUnreadMessageIdx: Int,
    private val firstUnreadMessage: ChatItem,
    private val lastVisiblePosition: Int?
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        chatFragment.scrollToPosition(firstUnreadMessageIdx, true)
        // Other item types are scrolled to but are not passed to markMessagesAsRead.
        if (firstUnreadMessage is OperatorReadableMessage) {
            chatFragment.chatController.markMessagesAsRead(
                listOf(firstUnreadMessage)
            )
        }
        // A null lastVisiblePosition never equals the index, so in that case the button stays
        // visible.
        if (firstUnreadMessageIdx == lastVisiblePosition) {
            chatFragment.binding?.scrollDownButtonContainer?.gone()
        }
    }
}
