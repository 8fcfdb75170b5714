/*
 * Extracts an item's timeStamp, usable as a key selector for sorting.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.models.ChatItem

internal object ChatItemTimeStampSelector {
    fun get(value: ChatItem): Long = value.timeStamp
}
