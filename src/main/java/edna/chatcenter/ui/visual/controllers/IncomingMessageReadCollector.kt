/*
 * Marks the message named by each emitted string as read in the database, then refreshes the
 * unread count. It does nothing when the controller is inactive or the scope is cancelled.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.controllers.UnreadMessagesController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class IncomingMessageReadCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (!controller.isControllerActive || !scope.isActive) return

        controller.database.setMessageWasRead(value)
        UnreadMessagesController.refreshUnreadMessagesCount()
    }
}
