/*
 * Orders two chat items by timeStamp: negative when lhs is earlier, zero when the stamps are
 * equal.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.models.ChatItem

internal object ChatItemTimeStampComparison : (ChatItem, ChatItem) -> Int {
    override fun invoke(
        lhs: ChatItem,
        rhs: ChatItem,
    ): Int = lhs.timeStamp.compareTo(rhs.timeStamp)
}
