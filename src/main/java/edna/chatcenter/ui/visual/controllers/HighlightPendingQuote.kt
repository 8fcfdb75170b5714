/*
 * Highlights the quoted message in the attached fragment and then clears the pending quote.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.Quote

internal fun ChatController.highlightPendingQuote(quote: Quote) {
    // Returns before clearing, so the quote stays pending while the view is not started.
    if (!isViewStarted()) return
    fragment?.get()?.highlightMessage(quote)
    pendingHighlightQuote = null
}
