// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// One RTP stream in an RTC stats report. Counters the report lacks are null; for the video send
// counters that are plain Long, -1 means unavailable.
package ru.ok.android.webrtc.stat.rtc

import java.math.BigInteger

abstract class Ssrc(
    @JvmField val ssrc: Long,
    @JvmField val trackId: String,
    @JvmField val transportId: String,
) {
    class AudioSend(
        ssrc: Long,
        trackId: String,
        transportId: String,
        @JvmField val bytesSent: BigInteger?,
        @JvmField val packetsSent: Long?,
        @JvmField val packetsLost: Long?,
    ) : Ssrc(ssrc, trackId, transportId)

    class VideoSend(
        ssrc: Long,
        trackId: String,
        transportId: String,
        @JvmField val bytesSent: BigInteger?,
        @JvmField val isMediaShare: Boolean?,
        @JvmField val packetsSent: Long?,
        @JvmField val packetsLost: Long?,
        @JvmField val nacksReceived: Long = -1,
        @JvmField val pliReceived: Long = -1,
        @JvmField val firReceived: Long = -1,
        @JvmField val adaptationChanges: Long = -1,
        @JvmField val framesEncoded: Long = -1,
    ) : Ssrc(ssrc, trackId, transportId)

    class AudioRecv(
        ssrc: Long,
        trackId: String,
        transportId: String,
        @JvmField val totalSamplesReceived: Long? = null,
        @JvmField val insertedSamplesForDeceleration: Long? = null,
        @JvmField val removedSamplesForAcceleration: Long? = null,
        @JvmField val concealedSamples: Long? = null,
        @JvmField val silentConcealedSamples: Long? = null,
        @JvmField val concealmentEvents: Long? = null,
        @JvmField val jitterBufferMs: Long? = null,
        @JvmField val audioLevel: Double? = null,
        @JvmField val totalAudioEnergy: Double? = null,
        @JvmField val packetsLost: Int? = null,
        @JvmField val packetsReceived: Int? = null,
    ) : Ssrc(ssrc, trackId, transportId)
}
