// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.listeners

import ru.ok.android.webrtc.video.qualityupdate.VideoQualityUpdate

interface CallVideoQualityUpdateListener {
    fun onVideoQualityUpdate(params: VideoQualityUpdateParams)

    data class VideoQualityUpdateParams(val videoQuality: VideoQualityUpdate)
}
