package ru.ok.android.webrtc.chatroom

import ru.ok.android.webrtc.feedback.CallFeedback
import ru.ok.android.webrtc.participant.CallParticipant

/**
 * CallWaitingRoomEvent represents different kinds of events that apply in the waiting room.
 * Based on those messages clients of WebRTC SDK may take certain actions to discover
 * occurred changes.
 */
public sealed interface CallWaitingRoomEvent {

    /**
     * Represents a change in the state of a participant who has joined the waiting room or left it.
     *
     * @property totalCount the current number of active participants.
     * @property addedParticipantIds list of participants that are in the waiting room.
     * @property removedParticipantIds list of participants that have left the waiting room.
     */
    public data class Attendee(
        val totalCount: Int,
        val addedParticipantIds: List<CallParticipant.ParticipantId>,
        val removedParticipantIds: List<CallParticipant.ParticipantId>,
    ) : CallWaitingRoomEvent

    /**
     * Represents a change in its own status of promotion.
     *
     * @property approved new status of promotion.
     */
    public data class PromotionApproved(
        val approved: Boolean
    ) : CallWaitingRoomEvent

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
    ) : CallWaitingRoomEvent

    /**
     * Represents a change in the current feedback for the room
     *
     * @property feedback the current feedback.
     */
    public data class Feedback(
        val feedback: CallFeedback
    ) : CallWaitingRoomEvent
}
