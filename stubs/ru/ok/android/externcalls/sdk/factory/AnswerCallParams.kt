// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// What answering an incoming call needs.
package ru.ok.android.externcalls.sdk.factory

import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.id.ParticipantId

class AnswerCallParams private constructor(
    val conversationId: String,
    val opponentId: ParticipantId,
    val myId: ParticipantId,
    val onPrepared: (Conversation) -> Unit,
    val onError: (Throwable) -> Unit,
    val startWithVideo: Boolean,
) {
    class Builder {
        private var conversationId: String? = null
        private var opponentId: ParticipantId? = null
        private var myId: ParticipantId? = null
        private var onPrepared: (Conversation) -> Unit = {}
        private var onError: (Throwable) -> Unit = {}
        private var startWithVideo = false

        fun setConversationId(conversationId: String): Builder = apply { this.conversationId = conversationId }

        fun setOpponentId(opponentId: ParticipantId): Builder = apply { this.opponentId = opponentId }

        fun setMyId(myId: ParticipantId): Builder = apply { this.myId = myId }

        fun setOnPrepared(onPrepared: (Conversation) -> Unit): Builder = apply { this.onPrepared = onPrepared }

        fun setOnError(onError: (Throwable) -> Unit): Builder = apply { this.onError = onError }

        fun setStartWithVideo(startWithVideo: Boolean): Builder = apply { this.startWithVideo = startWithVideo }

        fun build(): AnswerCallParams = AnswerCallParams(
            checkNotNull(conversationId) { "conversationId" },
            checkNotNull(opponentId) { "opponentId" },
            checkNotNull(myId) { "myId" },
            onPrepared,
            onError,
            startWithVideo,
        )
    }
}
