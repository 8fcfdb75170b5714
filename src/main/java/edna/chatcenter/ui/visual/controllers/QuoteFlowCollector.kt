/*
 * Collects pages of chat items while searching for a quoted message. Items whose timestamps are
 * not already shown are added to the fragment on the main thread. Once a phrase whose id equals
 * the pending quote's uuid is among the fragment's elements, that quote is highlighted and the
 * collecting scope is cancelled.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.Quote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class QuoteFlowCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope,
    private val quote: Quote,
) : FlowCollector<List<ChatItem>> {

    override suspend fun emit(value: List<ChatItem>) {
        val existingElements = controller.fragment?.get()?.elements ?: emptyList()
        val existingTimeStamps = existingElements.map { it.timeStamp }.toMutableList()

        // Items are matched by timestamp only; with shown [10, 20] and emitted [20, 30], only the
        // item at 30 remains.
        val notExisting = value.filter { item -> !existingTimeStamps.contains(item.timeStamp) }
        existingTimeStamps.addAll(notExisting.map { it.timeStamp })

        if (!controller.isViewStarted()) return

        if (notExisting.isNotEmpty()) {
            withContext(Dispatchers.Main) { controller.showNotExistingItems(notExisting) }
        }

        val (pendingQuote, elements) = withContext(Dispatchers.Main) { controller.pendingQuoteWithElements() }
        if (pendingQuote != null && elements.any { it is ChatPhrase && it.id == pendingQuote.uuid }) {
            withContext(Dispatchers.Main) { controller.highlightPendingQuote(pendingQuote) }
            // The quoted message is on screen now, so collecting further pages is not needed.
            scope.cancel()
        }
    }
}
