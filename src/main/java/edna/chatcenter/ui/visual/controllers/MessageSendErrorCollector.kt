/*
 * Handles a send error by looking up the chat item by the error's correlation id. Then, on the
 * main thread, it shows that phrase's stored sent state in the fragment and queues the phrase for
 * resending.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.ChatItemSendErrorModel
import edna.chatcenter.core.models.UserPhrase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class MessageSendErrorCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<ChatItemSendErrorModel> {
    override suspend fun emit(value: ChatItemSendErrorModel) {
        if (!controller.isControllerActive || !scope.isActive) return

        // A database failure is logged and treated as a missing item, so neither a UI update nor a
        // resend follows.
        val chatItem = try {
            // Обработка возможных ошибок при работе с БД
            controller.database.getChatItemByCorrelationId(value.userPhraseUuid)
        } catch (e: Throwable) {
            LoggerEdna.error("Error during database operations: ", e)
            null
        }

        // Only this main-thread check gates the UI; the emission-time guard covers just the
        // controller and the scope.
        withMainContext {
            // Дополнительная проверка перед обновлением UI
            if (!controller.isViewStarted()) {
                return@withMainContext
            }

            try {
                // Null results and items that are not user phrases are neither shown nor queued.
                if (chatItem is UserPhrase && controller.isViewStarted()) {
                    controller.fragment?.get()?.setMessageState(
                        chatItem.id,
                        null,
                        chatItem.sentState
                    )
                    controller.messenger.addMsgToResendQueue(chatItem)
                }
            } catch (e: Throwable) {
                LoggerEdna.error("Error during UI updates: ", e)
            }
        }
    }
}
