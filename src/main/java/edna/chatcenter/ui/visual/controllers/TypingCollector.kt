/*
 * Shows the consultant typing indicator for each event and hides it after 8 seconds, unless the
 * shared lastConsultTypingTime on the controller was refreshed meanwhile. The Boolean value itself
 * is never read.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class TypingCollector(
    private val scope: CoroutineScope,
    private val controller: ChatController,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!scope.isActive) return
        if (controller.fragment?.get()?.isResumed != true) return
        if (!controller.isControllerActive) return

        controller.fragment?.get()?.showConsultTypingMessage()
        controller.lastConsultTypingTime = System.currentTimeMillis()
        // emit suspends for the full delay, so this collector handles its next value only after
        // the delay ends.
        delay(8000L)
        // Hide the indicator only if no newer typing event arrived during the delay
        if ((System.currentTimeMillis() - controller.lastConsultTypingTime) >= 8000L) {
            controller.fragment?.get()?.also {
                // Resumed is checked again because the fragment may pause during the delay.
                if (it.isResumed) it.hideConsultTypingMessage()
            }
        }
    }
}
