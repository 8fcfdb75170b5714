// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Packet loss, in percent, over the interval since the previous sample.
package ru.ok.android.webrtc.stat.call.methods.loss

class LossStat {
    private var lastSent: Long? = null
    private var lastLost: Long? = null

    /** null without both counters; 0 when nothing was sent in the interval. */
    fun getLoss(packetsSent: Long?, packetsLost: Long?): Float? {
        if (packetsSent == null || packetsLost == null) return null
        val sent = packetsSent - (lastSent ?: 0L)
        val lost = packetsLost - (lastLost ?: 0L)
        lastSent = packetsSent
        lastLost = packetsLost
        val total = sent + lost
        if (total <= 0L) return 0f
        return (lost * 100f / total).coerceIn(0f, 100f)
    }

    fun reset() {
        lastSent = null
        lastLost = null
    }
}
