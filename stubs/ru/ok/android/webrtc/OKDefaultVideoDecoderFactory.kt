// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc

import org.webrtc.EglBase
import org.webrtc.HardwareVideoDecoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoDecoder
import org.webrtc.VideoDecoderFactory

class OKDefaultVideoDecoderFactory(val eglContext: EglBase.Context?, val rtcLog: RTCLog) {

    class MyHardwareVideoDecoderFactory(eglContext: EglBase.Context?) : HardwareVideoDecoderFactory(eglContext)

    /** Decodes nothing: it stands where a decoder factory could not be made, and reports why once asked. */
    class StubVideoDecoderFactory(private val rtcLog: RTCLog, private val error: Throwable) : VideoDecoderFactory {
        override fun createDecoder(info: VideoCodecInfo): VideoDecoder? {
            rtcLog.reportException("StubVideoDecoderFactory", "No decoder for " + info.name, error)
            return null
        }

        override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
    }
}
