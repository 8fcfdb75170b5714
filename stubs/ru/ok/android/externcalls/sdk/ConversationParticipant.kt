// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
package ru.ok.android.externcalls.sdk

import ru.ok.android.externcalls.sdk.id.ParticipantId

interface ConversationParticipant {
    val externalId: ParticipantId
    val isConnected: Boolean
    val isCallAccepted: Boolean
    val isAudioEnabled: Boolean
    val isVideoEnabled: Boolean
}
