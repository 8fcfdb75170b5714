// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Names one video track of one participant.
package ru.ok.android.externcalls.sdk.layout

import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.webrtc.videotracks.VideoTrackType

data class ConversationVideoTrackParticipantKey(
    val participantId: ParticipantId,
    val type: VideoTrackType,
) {
    class Builder {
        private var participantId: ParticipantId? = null
        private var type: VideoTrackType = VideoTrackType.VIDEO

        fun setParticipantId(participantId: ParticipantId): Builder = apply { this.participantId = participantId }

        fun setType(type: VideoTrackType): Builder = apply { this.type = type }

        fun build(): ConversationVideoTrackParticipantKey =
            ConversationVideoTrackParticipantKey(checkNotNull(participantId) { "participantId" }, type)
    }
}
