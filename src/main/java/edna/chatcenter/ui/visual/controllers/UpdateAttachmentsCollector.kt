/*
 * Routes attachment updates: once history has loaded after start they go to the controller; before
 * that the messenger keeps them to show after history.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.transport.models.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class UpdateAttachmentsCollector(
    private val scope: CoroutineScope,
    private val controller: ChatController,
) : FlowCollector<List<Attachment>> {

    override suspend fun emit(value: List<Attachment>) {
        // Updates that arrive after the scope is cancelled are dropped.
        if (!scope.isActive) return

        if (controller.isHistoryLoadedAfterStart) {
            controller.updateAttachments(value)
        } else controller.messenger.keepAttachmentsUpdateToShowAfterHistory(value)
    }
}
