// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.media_options

enum class MediaOptionState {
    UNMUTED,
    MUTED,
    UNMUTED_BUT_MUTED_ONCE,
    MUTED_PERMANENT,
    MUTED_PERMANENT_BUT_UNMUTED_ONCE,
}
