// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// One RTC stats report of a call.
package ru.ok.android.webrtc.stat.rtc

class RTCStat(
    @JvmField val candidatePairs: List<CandidatePair>,
    @JvmField val ssrcs: List<Ssrc>,
    @JvmField val bweForVideo: Bwe?,
) {
    fun firstActiveConnection(): CandidatePair? = candidatePairs.firstOrNull { it.isActive }

    /** Video bandwidth estimation; -1 marks a value the report lacks. */
    class Bwe(
        @JvmField val actualEncBitrate: Long,
        @JvmField val transmitBitrate: Long,
        @JvmField val retransmitBitrate: Long,
    )
}
