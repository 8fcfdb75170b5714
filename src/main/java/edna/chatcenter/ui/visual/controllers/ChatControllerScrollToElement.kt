/*
 * Scrolls the chat list to its end when the emitted timestamp matches the last element's
 * timestamp, and otherwise does nothing.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class ChatControllerScrollToElement(
    private val controller: ChatController
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // An empty or missing element list also leaves the scroll position unchanged.
        controller.fragment?.get()?.elements?.let { elements ->
            elements.lastOrNull()?.let { lastElement ->
                if (lastElement.timeStamp == value) {
                    controller.fragment?.get()?.scrollToElementByIndex(elements.size - 1)
                }
            }
        }
    }
}
