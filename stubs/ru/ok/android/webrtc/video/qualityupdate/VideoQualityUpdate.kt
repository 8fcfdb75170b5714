// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.video.qualityupdate

data class VideoQualityUpdate(val upLink: Int, val downLink: Int, val delta: Int)
