// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// A participant as the WebRTC layer sees it; only the members this project calls.
package ru.ok.android.webrtc.participant

import ru.ok.android.webrtc.media_options.MediaOptionState

interface CallParticipant {
    val isCallAccepted: Boolean
    val acceptedCallPeer: Peer
    val isConnected: Boolean
    val audioOptionState: MediaOptionState?
    val videoOptionState: MediaOptionState?
    val screenshareOptionState: MediaOptionState?
    val isAudioEnabled: Boolean
    val isVideoEnabled: Boolean
    val mediaSettings: MediaSettings

    /** The device of the participant that accepted the call. */
    class Peer(val id: String)

    class MediaSettings(val isScreenCaptureEnabled: Boolean)

    class ParticipantState

    data class ParticipantId(val id: String, val isAnonym: Boolean, val deviceIdx: Int) {
        /** The id as sent in statistics: "a" for anonymous or "u" for users, the id, and ":device" past the first device. */
        fun toStringValue(): String =
            (if (isAnonym) "a" else "u") + id + (if (deviceIdx > 0) ":" else "")
    }
}
