/*
 * Exposes camera state and controls for whichever conversation CurrentConversation holds at the
 * time. Each member reports false or does nothing when there is no conversation or camera manager.
 */
package ru.lorrevio.client.call.device

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.call.conversation.CurrentConversation

@Singleton
class ConversationVideoController @Inject constructor(
    private val conversation: CurrentConversation
) {
    val cameraManager
        get() = conversation.conversation?.cameraManager

    val isCameraEnabled
        get() = cameraManager?.isCameraEnabled == true

    fun setCameraEnabled(value : Boolean) {
        cameraManager?.setCameraEnabled(value)
    }

    fun switchCamera() {
        cameraManager?.switchCamera(null)
    }
}
