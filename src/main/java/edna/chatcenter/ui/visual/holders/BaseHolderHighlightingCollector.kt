/*
 * Turns each emitted highlighted id into a highlight change for one holder by comparing it with
 * that holder's message id.
 */
package edna.chatcenter.ui.visual.holders

import kotlinx.coroutines.flow.FlowCollector

internal class BaseHolderHighlightingCollector(
    private val messageId: String,
    private val holder: BaseHolder
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value and another message's id both count as not highlighted.
        val isHighlighted = value == messageId
        // For example, if the holder is already highlighted and the same id arrives again, no call
        // is made.
        if (isHighlighted != holder.isCurrentMessageHighlighted) {
            holder.changeHighlighting(isHighlighted)
        }
    }
}
