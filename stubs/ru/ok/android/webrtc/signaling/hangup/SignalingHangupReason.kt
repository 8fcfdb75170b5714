// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Why a call ended, as the signaling server sends it.
package ru.ok.android.webrtc.signaling.hangup

enum class SignalingHangupReason {
    CANCELED,
    REJECTED,
    HUNGUP,
    MISSED,
    TIMEOUT,
    BUSY,
    FAILED,
    REMOVED,
    ANOTHER_DEVICE,
    KILLED,
    CALL_TIMEOUT,
    BANNED,
}
