/*
 * Marks each emitted message id as SENDING in the fragment when the view, controller and scope are
 * all active.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.MessageStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class ChatControllerResendMessage(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Errors from the fragment update are logged, not rethrown, so collection of the flow
        // continues.
        try {
            if (controller.isViewStarted() && controller.isControllerActive && scope.isActive) {
                controller.fragment?.get()?.setMessageState(value, null, MessageStatus.SENDING)
            }
        } catch (e: Throwable) {
            LoggerEdna.error(e)
        }
    }
}
