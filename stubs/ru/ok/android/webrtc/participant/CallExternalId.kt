// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.participant

class CallExternalId(val id: String, val type: Type, val deviceIndex: Int) {
    enum class Type { USER, ANONYM }
}
