/*
 * Processes each batch of delivery statuses one at a time, in list order. For each status it
 * records the backend id, updates the stored phrase state and adjusts the messenger's send or
 * resend queue on the IO dispatcher. The controller is then told on the main thread.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.transport.websocketGate.responses.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the outgoing message status flow of [ChatController].
 *
 * If [Status.status] is greater than
 * [MessageStatus.FAILED] the message is removed
 * from the messenger queue; if it is [MessageStatus.FAILED]
 * the message is added to the resend queue.
 */
internal class OutgoingMessageStatusCollector<T>(
    private val scope: CoroutineScope,
    private val controller: ChatController,
) : FlowCollector<List<Status>> {

    override suspend fun emit(value: List<Status>) {
        // The inactive checks run once per batch, so later statuses in a batch are not rechecked.
        if (!scope.isActive) return
        if (!controller.isControllerActive) return

        value.forEach { status ->
            scope.async(Dispatchers.IO) {
                // Links the backend message id to the correlation id before the state update and
                // lookup below.
                controller.database.setOrUpdateMessageId(status.correlationId,status.messageId)
                // The backend message id is preferred when present; otherwise the phrase is
                // updated and found by correlation id.
                val chatItem: ChatItem? = if (status.messageId != null) {
                    controller.database.setStateOfUserPhraseByBackendMessageId(status.messageId,
                        status.status)
                    controller.database.getChatItemByBackendMessageId(status.messageId)
                } else {
                    controller.database.setStateOfUserPhraseByCorrelationId(status.correlationId,status.status)
                    controller.database.getChatItemByCorrelationId(status.correlationId)
                }
                if (chatItem is UserPhrase) {
                    // Statuses ordered after FAILED remove the phrase from the queue. Statuses
                    // ordered before FAILED change neither queue.
                    if (status.status > MessageStatus.FAILED) {
                        controller.messenger.removeUserMessageFromQueue(chatItem)
                    } else if (status.status == MessageStatus.FAILED) {
                        controller.messenger.addMsgToResendQueue(chatItem)
                    }
                }
            }.await()
            // Runs only after the awaited IO block, so the stored state is already updated when
            // sentStatus is called.
            withMainContext {
                controller.sentStatus(status)
            }
        }
    }

}
