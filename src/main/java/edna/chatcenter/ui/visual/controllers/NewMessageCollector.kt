package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.formatters.ChatItemType
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.SimpleSystemMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the new message flow of [ChatController].
 *
 * If the history has been loaded, the message is parsed into the chat.
 * Otherwise, the message is stored in the database and kept to be shown after the history.
 */
internal class NewMessageCollector<T>(
    private val scope: CoroutineScope,
    private val controller: ChatController,
) : FlowCollector<ChatItem> {

    override suspend fun emit(value: ChatItem) {
        if (!scope.isActive) return

        // A thread-closed system message triggers the socket check before the message itself is
        // handled.
        when (value) {
            is SimpleSystemMessage -> if (value.type == ChatItemType.THREAD_CLOSED.name) {
                controller.checkForSocketClose()
            }
            else -> Unit
        }

        // Until the history has loaded, new messages are held back so they appear after the loaded
        // history rather than mixed into it.
        if (controller.isHistoryLoadedAfterStart) {
            LoggerEdna.info("Message parsing")
            controller.parseNewMessage(value)
        } else {
            controller.database.putChatItems(listOf(value))
            // The unread count is refreshed only for consultant messages arriving while the socket
            // is up and the view is not started.
            if (value is ConsultPhrase && controller.isSocketActive
                && !controller.isViewStarted) {
                UnreadMessagesController.refreshUnreadMessagesCount()
            }

            controller.messenger.keepMessageToShowAfterHistory(value)
        }
    }
}
