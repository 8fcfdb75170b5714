/*
 * An immutable snapshot of one call member: an id plus connection, acceptance and media flags. It
 * compares by value, so two participant lists can be checked for equality as a whole.
 */
package ru.lorrevio.client.call.user

import ru.ok.android.externcalls.sdk.id.ParticipantId

class CallParticipant(
    val participantId: ParticipantId,
    val isMe: Boolean,
    val isConnected: Boolean,
    val isAccepted: Boolean,
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean
) {
    /**
     * Two snapshots are equal only when the id and all five flags match, so any changed flag makes
     * them differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallParticipant) return false

        if (participantId != other.participantId) return false
        if (isMe != other.isMe) return false
        if (isConnected != other.isConnected) return false
        if (isAccepted != other.isAccepted) return false
        if (isAudioEnabled != other.isAudioEnabled) return false
        if (isVideoEnabled != other.isVideoEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the usual multiply-by-31 fold over the same six fields that equals reads, so
        // equal snapshots always have equal hashes.
        var result = participantId.hashCode()
        result = 31 * result + isMe.hashCode()
        result = 31 * result + isConnected.hashCode()
        result = 31 * result + isAccepted.hashCode()
        result = 31 * result + isAudioEnabled.hashCode()
        result = 31 * result + isVideoEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallParticipant(id=$participantId, isMe=$isMe, isConnected=$isConnected, isAccepted=$isAccepted, isAudioEnabled=$isAudioEnabled, isVideoEnabled=$isVideoEnabled)"
    }
}
