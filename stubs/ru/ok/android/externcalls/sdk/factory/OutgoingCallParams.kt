// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// What starting an outgoing call needs; the payload is the server's authorization of the call.
package ru.ok.android.externcalls.sdk.factory

import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.id.ParticipantId

class OutgoingCallParams private constructor(
    val payload: String,
    val opponentId: ParticipantId,
    val myId: ParticipantId,
    val onPrepared: (Conversation) -> Unit,
    val onError: (Throwable) -> Unit,
    val startWithVideo: Boolean,
) {
    class Builder {
        private var payload: String? = null
        private var opponentId: ParticipantId? = null
        private var myId: ParticipantId? = null
        private var onPrepared: (Conversation) -> Unit = {}
        private var onError: (Throwable) -> Unit = {}
        private var startWithVideo = false

        fun setPayload(payload: String): Builder = apply { this.payload = payload }

        fun setOpponentId(opponentId: ParticipantId): Builder = apply { this.opponentId = opponentId }

        fun setMyId(myId: ParticipantId): Builder = apply { this.myId = myId }

        fun setOnPrepared(onPrepared: (Conversation) -> Unit): Builder = apply { this.onPrepared = onPrepared }

        fun setOnError(onError: (Throwable) -> Unit): Builder = apply { this.onError = onError }

        fun setStartWithVideo(startWithVideo: Boolean): Builder = apply { this.startWithVideo = startWithVideo }

        fun build(): OutgoingCallParams = OutgoingCallParams(
            checkNotNull(payload) { "payload" },
            checkNotNull(opponentId) { "opponentId" },
            checkNotNull(myId) { "myId" },
            onPrepared,
            onError,
            startWithVideo,
        )
    }
}
