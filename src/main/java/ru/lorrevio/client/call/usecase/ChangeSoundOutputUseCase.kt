/*
 * Flips the speakerphone setting on the audio controller and reports the new state to the other
 * side through a custom conversation event. Nothing happens until the conversation is ready.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.call.device.ConversationAudioController
import ru.lorrevio.client.call.event.ConversationCustomEventDispatcher

class ChangeSoundOutputUseCase @Inject constructor(
    private val conversationAudioController: ConversationAudioController,
    private val conversationCustomEventDispatcher: ConversationCustomEventDispatcher,
) {
    fun toggleSoundOutput(conversation: CurrentConversation) {
        if (conversation.hasReadyConversation) {
            // The new value is the inverse of the controller's current flag, so false becomes true
            // and vice versa.
            val isSpeakerOn = !conversationAudioController.isSpeakerPhone
            conversationAudioController.setSpeakerEnabled(isSpeakerOn)
            // If the conversation object is null, the local switch still happens but no event is
            // sent.
            conversation.conversation?.let {
                conversationCustomEventDispatcher.sendSpeakerState(
                    it,
                    isSpeakerOn
                )
            }
        }
    }
}
