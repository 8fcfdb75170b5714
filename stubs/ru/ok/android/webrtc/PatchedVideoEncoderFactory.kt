// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc

import org.webrtc.VideoCodecInfo
import org.webrtc.VideoEncoder
import org.webrtc.VideoEncoderFactory

class PatchedVideoEncoderFactory(val rtcLog: RTCLog) {

    /** Encodes nothing: it stands where an encoder factory could not be made, and reports why once asked. */
    class StubVideoEncoderFactory(private val rtcLog: RTCLog, private val error: Throwable) : VideoEncoderFactory {
        override fun createEncoder(info: VideoCodecInfo): VideoEncoder? {
            rtcLog.reportException("StubVideoEncoderFactory", "No encoder for " + info.name, error)
            return null
        }

        override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
    }
}
