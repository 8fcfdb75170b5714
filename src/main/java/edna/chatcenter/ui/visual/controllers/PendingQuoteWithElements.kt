/*
 * Reads the pending quote together with the fragment's current elements; the elements become an
 * empty list when no fragment is reachable.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Quote

internal fun ChatController.pendingQuoteWithElements(): Pair<Quote?, List<ChatItem>> {
    val quote = pendingHighlightQuote
    val elements = fragment?.get()?.elements ?: emptyList()
    return quote to elements
}
