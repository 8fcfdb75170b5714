/*
 * On each message error event, whose Long value is unused, keeps the list scrolled to the last
 * visible item when that item shares its timestamp with the first element.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class MessageErrorCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (controller.isViewStarted() && controller.isControllerActive && scope.isActive) {
            val index = controller.fragment  ?. get() ?.getLastVisibleItemPosition()
            val elements = controller.fragment  ?. get() ?.getElements() ?: emptyList()
            // A missing fragment or index, or an empty list, skips the scroll.
            if (index != null && elements.isNotEmpty() && elements.first().timeStamp == elements[index].timeStamp)
                controller.fragment  ?. get() ?.scrollToElementByIndex(index)
        }
    }
}
