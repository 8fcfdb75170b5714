// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.utils.time

interface TimeProvider {
    /** Milliseconds since boot, including deep sleep. */
    val msSinceBoot: Long
}
