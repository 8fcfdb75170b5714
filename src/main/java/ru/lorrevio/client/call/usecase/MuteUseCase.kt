/*
 * Flips the microphone through ConversationAudioController, reading its current state and setting
 * the opposite. This only happens once the conversation is ready, and otherwise the call does
 * nothing.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.call.device.ConversationAudioController

class MuteUseCase @Inject constructor(
    private val conversationAudioController: ConversationAudioController,
) {
    fun toggleMute(conversation: CurrentConversation) {
        if (conversation.hasReadyConversation) {
            val mute = conversationAudioController.isMicEnabled
            val mic = !mute
            conversationAudioController.setMicEnabled(mic)
        }
    }
}
