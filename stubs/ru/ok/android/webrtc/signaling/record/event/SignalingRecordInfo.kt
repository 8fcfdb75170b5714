// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.signaling.record.event

import ru.ok.android.webrtc.participant.CallParticipant

class SignalingRecordInfo(
    val recordMovieId: Long,
    val recordType: String,
    val initiator: CallParticipant.ParticipantId?,
    val recordStartTime: Long,
    val recordExternalMovieId: String?,
    val recordExternalOwnerId: String?,
)
