package ru.ok.android.webrtc.chatroom

import ru.ok.android.webrtc.feedback.CallFeedback
import ru.ok.android.webrtc.participant.CallParticipant

/**
 * CallChatRoomEvent represents different kinds of events that apply in the chat room.
 * Based on those messages clients of WebRTC SDK may take certain actions to discover
 * occurred changes.
 */
public sealed interface CallChatRoomEvent {

    /**
     * Represents a change in the state of a participant that was promoted to attendee or disconnected.
     *
     * @property totalCount the current number of active participants.
     * @property addedParticipantIds list of participants that were promoted to attendee.
     * @property removedParticipantIds list of participants that were disconnected.
     */
    public data class Attendee(
        val totalCount: Int,
        val addedParticipantIds: List<CallParticipant.ParticipantId>,
        val removedParticipantIds: List<CallParticipant.ParticipantId>,
    ) : CallChatRoomEvent

    /**
     * Represents a change in its own status of promotion.
     *
     * @property approved new status of promotion.
     */
    public data class PromotionApproved(
        val approved: Boolean
    ) : CallChatRoomEvent

    /**
     * Represents a change in the list of participants who expressed their desire to join the conversation.
     *
     * @property totalCount the current number of participants with hands raised.
     * @property addedParticipantIds list of participants that expressed their desire to join participants.
     * @property removedParticipantIds list of participants that no longer express their desire to join.
     */
    public data class HandUp(
        val totalCount: Int,
        val addedParticipantIds: List<CallParticipant.ParticipantId>,
        val removedParticipantIds: List<CallParticipant.ParticipantId>,
    ) : CallChatRoomEvent

    /**
     * Represents a change in the current feedback for the room
     *
     * @property feedback the current feedback.
     */
    public data class Feedback(
        val feedback: CallFeedback
    ) : CallChatRoomEvent
}
