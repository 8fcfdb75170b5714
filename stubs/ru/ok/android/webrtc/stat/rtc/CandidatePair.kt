// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// The ICE candidate pair a connection uses; ssrcs on its transport belong to it.
package ru.ok.android.webrtc.stat.rtc

class CandidatePair(
    @JvmField val id: String,
    @JvmField val transportId: String,
    @JvmField val isActive: Boolean,
)
