/*
 * Models the stages of a call as a closed set of states, where only OnCall carries data: both
 * participants, either of which may be null, and whether the speaker is on.
 */
package ru.lorrevio.client.call.state

import ru.lorrevio.client.call.user.CallParticipant

sealed class ConversationState {
    data object Initial : ConversationState()

    data class OnCall(
        val me: CallParticipant?,
        val opponent: CallParticipant?,
        val isSpeakerOn: Boolean
    ) : ConversationState()

    data object Connecting : ConversationState()

    data object Finished : ConversationState()

    data object Disconnected : ConversationState()

    data object Error : ConversationState()

    /**
     * Yields null for every state other than OnCall, so callers can read OnCall fields without a
     * when branch.
     */
    fun asOnCall(): OnCall? = (this as? OnCall)
}
