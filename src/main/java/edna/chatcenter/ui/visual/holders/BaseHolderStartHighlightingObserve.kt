/*
 * Connects the shared ChatAdapter highlighted-id flow to a collector bound to this holder and one
 * message id.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.ui.visual.adapters.ChatAdapter

/**
 * Subscribes for highlighted message changes
 */
private suspend fun BaseHolder.startHighlightingObserve(messageId: String) {
    // collect returns only when the flow completes or the calling coroutine is cancelled.
    ChatAdapter.highlightedIdFlow.collect(BaseHolderHighlightingCollector(messageId, this))
}
