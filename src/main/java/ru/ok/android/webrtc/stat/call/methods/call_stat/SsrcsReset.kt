/*
 * Reports whether a sample's SSRC set, ignoring order and duplicates, differs from the previous
 * call's set, and stores the new set.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import ru.ok.android.webrtc.stat.rtc.Ssrc

class SsrcsReset {
    private var lastSsrcs = emptySet<Long>()

    fun shouldReset(stats: List<Ssrc>): Boolean {
        val newSsrcs = stats.map {
            it.ssrc
        }.toSet()
        var result = newSsrcs != lastSsrcs
        lastSsrcs = newSsrcs
        return result
    }
}
