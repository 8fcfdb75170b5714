package edna.chatcenter.core.main

import edna.chatcenter.core.logger.LoggerEdna
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards unread counts to the listener; a throwing listener is logged so the flow keeps
 * collecting.
 */
internal class ChatCenterCoreUnreadMessagesCollector(
    private val listener: ChatCenterUIListener
) : FlowCollector<UInt> {

    override suspend fun emit(value: UInt) {
        try {
            listener.unreadMessageCountChanged(value)
        } catch (e: Throwable) {
            LoggerEdna.error("init " + e.message)
        }
    }
}
