/*
 * Turns SDK conversation participants into CallParticipant snapshots for the typed participant
 * listener. Each call reads the current conversation from the provider, and isMe comes from
 * comparing the participant's external id with that of the conversation's own member.
 */
package ru.lorrevio.client.call.user

import ru.lorrevio.client.v2.utils.logException
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationParticipant
import ru.ok.android.externcalls.sdk.events.TypedParticipantEventListener
import ru.ok.android.externcalls.sdk.id.ParticipantId

class CallParticipantMapper(
    private val conversationProvider: () -> Conversation?
) : TypedParticipantEventListener.Mapper<CallParticipant> {
    override fun map(participant: ConversationParticipant): CallParticipant? {
        val conversation = conversationProvider()
        // Without a conversation the local member is unknown, so the error is logged and null is
        // returned; callers must drop nulls.
        if (conversation == null) {
            this@CallParticipantMapper.logException(
                IllegalStateException("There is no any conversation")
            )
            return null
        }
        val participantId: ParticipantId = participant.externalId
        // For example, if the own member's external id is A, a participant with id A gets isMe
        // true and one with id B gets false.
        val isMe = conversation.me.externalId == participant.externalId
        return CallParticipant(
            participantId = participantId,
            isMe = isMe,
            isConnected = participant.isConnected,
            isAccepted = participant.isCallAccepted,
            isAudioEnabled = participant.isAudioEnabled,
            isVideoEnabled = participant.isVideoEnabled
        )
    }
}
