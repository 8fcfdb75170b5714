/*
 * Sends read statuses for message ids in batches over the websocket transport from a background IO
 * coroutine. markMessagesAsRead drops ids already sent and queues the rest, starting the loop if
 * none is active. About once a second the loop sends a snapshot of the queue, marks those ids read
 * in the database, refreshes the unread count and moves them into the sent set. On failure it
 * posts a TransportException, and the ids stay queued.
 */
package edna.chatcenter.core

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

import java.util.Collections
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ReadMessagesController(
    private val database: DatabaseHolder,
    private val chatUpdateProcessor: ChatUpdateProcessor
) {
    /**
     * Ids already sent; they are filtered out so a repeated request does not send the same message
     * twice.
     */
    private val alreadySentMessages: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    private val sendQueue: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    private var coroutineScope: CoroutineScope? = null

    fun markMessagesAsRead(messages: List<String>?) {
        if (messages == null) return
        val distinctMessages = messages.distinct()
        LoggerEdna.info("ReadMessagesController. Request to send the read messages: [${messages.joinToString()}]")

        val readyToSend = ArrayList(distinctMessages)
        // Copying under the set's lock keeps the snapshot consistent while the loop adds to the
        // set.
        readyToSend.removeAll(synchronized(alreadySentMessages) { alreadySentMessages.toList() })
        sendQueue.addAll(readyToSend)

        // A null scope, or one cancelled by stopObserve, makes a new request restart the loop.
        if (coroutineScope?.isActive != true) { // Если нет активного потока работы
            startObserve()
        }
    }

    fun startObserve() {
        // Cancelling the previous scope first keeps only one loop of this controller running.
        coroutineScope?.cancel()
        coroutineScope = CoroutineScope(Dispatchers.IO)

        LoggerEdna.info("ReadMessagesController. Starting observer of read messages sending")
        coroutineScope?.launch {
            while (isActive) {
                if (sendQueue.size > 0) {
                    // Ids queued during the send are not in this snapshot, so they wait for the
                    // next pass instead of being removed unsent.
                    val readyToSend = sendQueue.toMutableList()
                    val beforeReadTime = System.currentTimeMillis()
                    LoggerEdna.info("ReadMessagesController. Sending read messages: [${readyToSend.joinToString()}]")
                    try {
                        (LocatorContext.locator
                            .resolveInstance(WebsocketTransport::class).instance as WebsocketTransport)
                            .sendReadStatuses(readyToSend)
                        updateInDatabase(readyToSend)
                        UnreadMessagesController.refreshUnreadMessagesCount(false)
                        alreadySentMessages.addAll(readyToSend)
                        sendQueue.removeAll(readyToSend.toSet())
                        val messagesSentTime = System.currentTimeMillis() - beforeReadTime
                        // Keeps batches at least a second apart: a send that takes 300 ms is
                        // followed by a 700 ms delay.
                        if (messagesSentTime < 1_000L) { // Если отправили быстрее чем за 1000 мс
                            delay(1_000 - messagesSentTime)
                        }
                    } catch (e: Exception) {
                        LoggerEdna.info("RestQuery", "error on messages read : [${readyToSend.joinToString()}]")
                        val errorMessage =
                            if (e.localizedMessage != null && e.localizedMessage?.isNotBlank() == true) e.localizedMessage
                            else if (e.message != null) e.message
                            else null
                        chatUpdateProcessor.postError(TransportException(errorMessage))
                        // The failed ids remain in sendQueue, so they are retried after this
                        // pause.
                        delay(1_000)
                    }
                } else {
                    delay(1_000)
                }
            }
        }
    }

    fun stopObserve() {
        LoggerEdna.info("ReadMessagesController. Stopping observer of read messages sending")
        coroutineScope?.cancel()
    }

    /**
     * Runs in its own child coroutine, so the send loop does not wait for the database writes.
     */
    private fun updateInDatabase(messages: List<String>) {
        coroutineScope?.launch {
            for (message in messages) {
                database.setMessageWasRead(message)
            }
        }
    }

    fun getQueuedReadMessages(): List<String> = sendQueue.toList()
}
