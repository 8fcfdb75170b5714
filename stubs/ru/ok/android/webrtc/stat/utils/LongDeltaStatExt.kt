// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// The growth of a cumulative counter between two updates.
package ru.ok.android.webrtc.stat.utils

class LongDeltaStatExt {
    private var last: Long? = null

    /** value minus the previous value; null for the first value after a reset, or for a null value (which keeps the previous one). */
    fun update(value: Long?): Long? {
        value ?: return null
        val previous = last
        last = value
        return previous?.let { value - it }
    }

    fun reset() {
        last = null
    }
}
