/*
 * Handles each send confirmation by finding the stored chat item through the confirmation's uuid.
 * For a user phrase it updates and saves the item, then passes it to a main-thread action. Other
 * item types are never saved or forwarded.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import edna.chatcenter.core.transport.ChatItemProviderData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the message send success flow of [ChatController].
 *
 * Finds the message by its correlation id, marks its attachments as ready,
 * updates its timestamp and sets its state to [MessageStatus.SENT] in the database.
 */
internal class MessageSendSuccessCollector<T>(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<ChatItemProviderData> {
    override suspend fun emit(value: ChatItemProviderData) {
        // Confirmations that arrive after the controller is deactivated or the scope is cancelled
        // are dropped before the database is touched.
        if (!controller.isControllerActive || !scope.isActive) return

        try {
            val chatItem = controller.database.getChatItemByCorrelationId(value.uuid)
            if (chatItem is UserPhrase) {
                chatItem.files?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach { attachment ->
                            attachment?.state?.value = AttachmentStateEnum.READY
                        }
                    }
                }
                // A sentAt of 0 or less keeps the timestamp already stored on the item. For
                // example, sentAt = 0 leaves it unchanged.
                if (value.sentAt > 0) {
                    chatItem.timeStamp = value.sentAt
                }

                chatItem.sentState = MessageStatus.SENT
                controller.database.putChatItem(chatItem)
            }

            // A missing item is only logged.
            if (chatItem == null) {
                LoggerEdna.error("chatItem not found")
                return
            }

            if (chatItem is UserPhrase) {
                withMainContext(MessageSendSuccessMainAction(controller, chatItem))
            }

        } catch (e: Exception) {
            // Failures in the lookup, save or main action are logged and caught here, so they do
            // not escape emit and end the collection.
            LoggerEdna.error("subscribeToMessageSendSuccess ", e)
        }
    }

}
