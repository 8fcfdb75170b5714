/*
 * Saves each speech message update, reloads the chat item with the matching correlation id, and
 * adds it to a started fragment on the main thread; nothing runs once the controller or scope is
 * inactive.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.core.models.SpeechMessageUpdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechMessageUpdatedCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<SpeechMessageUpdate> {
    override suspend fun emit(value: SpeechMessageUpdate) {
        if (controller.isControllerActive && scope.isActive) {
            controller.database.saveSpeechMessageUpdate(value)
            val updatedItem = controller.database.getChatItemByCorrelationId(value.uuid)
            withMainContext {
                // The started check runs on the main thread after the database calls, so a view
                // stopped meanwhile receives nothing.
                if (controller.isViewStarted()) {
                    controller.fragment
                        ?.get()
                        ?.addChatItem(updatedItem ?: value)
                }
            }
        }
    }
}
