// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.protocol.notifications

import ru.ok.android.webrtc.protocol.RtcNotification
import ru.ok.android.webrtc.video.qualityupdate.VideoQualityUpdate

data class VideoQualityUpdateNotification(val videoQuality: VideoQualityUpdate) : RtcNotification
