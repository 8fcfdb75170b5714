package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.InputFieldEnableModel
import edna.chatcenter.core.models.QuickReplyItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the quick replies flow of [ChatController].
 *
 * If [QuickReplyItem.items] is not empty
 * and [QuickReplyItem.timeStamp] is greater than 0
 * show quick replies.
 *
 * Otherwise hide quick replies.
 *
 * If [QuickReplyItem] is blocked disable user input
 */
internal class QuickRepliesCollector<T>(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<QuickReplyItem> {

    override suspend fun emit(value: QuickReplyItem) {
        // Nothing happens unless the view is started, the controller is active and the scope is
        // alive.
        if (controller.isViewStarted && controller.isControllerActive && scope.isActive) {

            // An item list with a timestamp of zero or less is treated as no quick replies.
            val isQuickRepliesShown = value.items.isNotEmpty() && value.timeStamp > 0L

            // Quick replies are hidden whenever the chat is not working, even if items are
            // present.
            if (controller.isChatWorking && isQuickRepliesShown) {
                controller.fragment?.get()?.showQuickReplies(value)
            } else {
                controller.fragment?.get()?.hideQuickReplies()
            }

            // A null isBlocked counts as unblocked and re-enables input.
            if (value.isBlocked == true) {
                controller.fragment?.get()?.updateInputEnable(InputFieldEnableModel(false, false))
            } else {
                controller.fragment?.get()?.updateInputEnable(InputFieldEnableModel(true, true))
            }
        }
    }

}
