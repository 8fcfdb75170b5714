// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.animoji.stats

interface AnimojiStatHandle {
    fun onMlParams(enabled: Boolean?, configFilePath: String)
}
