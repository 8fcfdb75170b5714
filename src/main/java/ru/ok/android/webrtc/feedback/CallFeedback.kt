/*
 * Holds a feedback id, a total count and the ids of the participants it concerns.
 */
package ru.ok.android.webrtc.feedback

import ru.ok.android.webrtc.participant.CallParticipant

class CallFeedback(
    val totalCount: Int,
    val feedbackId: String,
    val participantIds: List<CallParticipant.ParticipantId>)
