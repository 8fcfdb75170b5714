// Stand-in for the missing part of the edna chat center SDK: small steps of the chat controller that
// its collectors name and the tree lacks.
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import kotlinx.coroutines.CoroutineScope

/** On the main thread: shows that [chatItem] reached the server. */
internal class MessageSendSuccessMainAction(
    private val controller: ChatController,
    private val chatItem: UserPhrase,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        if (controller.isViewStarted()) {
            controller.fragment?.get()?.setMessageState(chatItem.id, chatItem.backendMessageId, MessageStatus.SENT)
        }
    }
}

/** The device is registered: the error of an earlier attempt goes away. */
internal fun handleDeviceRegistered(controller: ChatController) {
    controller.fragment?.get()?.hideErrorView()
}
