package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.formatters.ChatItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the remove chat item flow of [ChatController].
 *
 * On [ChatItemType.REQUEST_CLOSE_THREAD] removes the resolve request,
 * on [ChatItemType.MESSAGE] blocks the input if the chat elements contain a blocker.
 */
internal class RemoveChatItemCollector<T>(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<ChatItemType> {

    override suspend fun emit(value: ChatItemType) {
        // Types other than these two, or either type while the view or controller is inactive, are
        // ignored.
        when {
            value == ChatItemType.REQUEST_CLOSE_THREAD
                && controller.isViewStarted
                && controller.isControllerActive
                && scope.isActive -> {
                controller.removeResolveRequest()
            }

            value == ChatItemType.MESSAGE
                && controller.isViewStarted
                && controller.isControllerActive
                && scope.isActive -> {
                // With no fragment the list is null and is still passed on to the blocker check.
                val list = controller.fragment?.get()?.elements
                controller.blockInputIfListContainsBlocker(list)
            }
        }
    }

}
