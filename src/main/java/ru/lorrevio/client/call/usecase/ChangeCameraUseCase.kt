/*
 * Switches the active camera through the video controller, but does nothing unless the given
 * conversation reports it is ready.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.call.device.ConversationVideoController

class ChangeCameraUseCase @Inject constructor(
    private val conversationVideoController: ConversationVideoController
) {
    fun changeCamera(conversation: CurrentConversation) {
        if (conversation.hasReadyConversation) {
            conversationVideoController.switchCamera()
        }
    }
}
