// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Milliseconds since the previous reading (or since creation or reset).
package ru.ok.android.webrtc.stat.call.time

import android.os.SystemClock

class TimeDelta {
    private var last: Long = SystemClock.elapsedRealtime()

    fun getTimeDeltaMs(): Long? {
        val now = SystemClock.elapsedRealtime()
        val delta = now - last
        last = now
        return delta
    }

    fun reset() {
        last = SystemClock.elapsedRealtime()
    }
}
