// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// What BadConnectionReporter keeps per sending track: the last send rate sample of each kind, the
// byte counters it was taken from, and when the track was last seen.
package ru.ok.android.webrtc

import java.math.BigInteger

class TrackSendStats {
    @JvmField val videoSendRate = Rate()
    @JvmField val audioSendRate = Rate()
    @JvmField var lastUpdateTime: Long = 0
    @JvmField var lastVideoBytesSent: BigInteger = BigInteger.ZERO
    @JvmField var lastAudioBytesSent: BigInteger = BigInteger.ZERO

    /** The latest sample; 0 until one is appended or after reset. */
    class Rate {
        @Volatile
        var value: Long = 0
            private set

        fun append(sample: Long) {
            value = sample
        }

        fun reset() {
            value = 0
        }
    }
}
