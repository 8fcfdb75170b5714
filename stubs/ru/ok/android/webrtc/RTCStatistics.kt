// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc

interface RTCStatistics {
    val conversationId: String

    fun log(collector: String, name: String, values: Map<String, String>)

    companion object {
        const val COLLECTOR_WEBRTC = "webrtc"
    }
}
