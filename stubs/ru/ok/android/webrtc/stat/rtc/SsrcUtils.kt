// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.stat.rtc

object SsrcUtils {
    @JvmStatic
    fun ssrcForConnection(ssrcs: List<Ssrc>, pair: CandidatePair): List<Ssrc> =
        ssrcs.filter { it.transportId == pair.transportId }

    @JvmStatic
    fun outgoingVideo(ssrcs: List<Ssrc>): List<Ssrc.VideoSend> = ssrcs.filterIsInstance<Ssrc.VideoSend>()

    @JvmStatic
    fun outgoingAudio(ssrcs: List<Ssrc>): List<Ssrc.AudioSend> = ssrcs.filterIsInstance<Ssrc.AudioSend>()
}
