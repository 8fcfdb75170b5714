/*
 * Posts a TransportException carrying the localized history-load error text to the chat update
 * processor.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.ui.R
import kotlinx.coroutines.CoroutineScope

internal class HistoryLoadErrorAction(
    private val controller: ChatController,
) : (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the error is posted unconditionally.
     */
    override fun invoke(coroutineScope: CoroutineScope) {
        controller.chatUpdateProcessor.postError(
            TransportException(
                ContextHolder.context.getString(R.string.ecc_error_when_history_load)
            )
        )
    }
}
