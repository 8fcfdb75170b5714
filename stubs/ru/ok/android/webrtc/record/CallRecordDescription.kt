// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.record

import ru.ok.android.webrtc.participant.CallParticipant

data class CallRecordDescription(
    val id: Long,
    val recordType: String,
    val initiatorId: CallParticipant.ParticipantId?,
    val startTime: Long,
    val externalMovieId: String?,
    val externalOwnerId: String?,
)
