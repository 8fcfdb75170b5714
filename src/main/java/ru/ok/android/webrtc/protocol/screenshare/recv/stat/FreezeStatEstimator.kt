/*
 * Treats each gap between consecutive frame starts that exceeds the threshold as one freeze, and
 * adds that gap to the total. The stat is replaced as a whole, so readers of freezeStat see a
 * matching count and duration.
 */
package ru.ok.android.webrtc.protocol.screenshare.recv.stat

import ru.ok.android.webrtc.utils.time.TimeProvider

internal class FreezeStatEstimator(
        private val timeProvider: TimeProvider,
        private val freezeThresholdMs: Long
) {
    private var lastFrameTimeMs: Long? = null

    @Volatile
    private var stat: FreezeStat = FreezeStat(0, 0L)

    val freezeStat: FreezeStat
        get() = stat

    fun onFrameStart() {
        val currentTimeMs = timeProvider.msSinceBoot
        val lastTimeMs = lastFrameTimeMs
        lastFrameTimeMs = currentTimeMs

        lastTimeMs ?: return
        val deltaMs = currentTimeMs - lastTimeMs
        // A gap equal to the threshold is not a freeze. With a threshold of 500 and a gap of 700,
        // one freeze and 700 ms are added.
        if (deltaMs <= freezeThresholdMs) {
            return
        }

        val currentStat = this.stat
        this.stat = FreezeStat(
                freezeCount = currentStat.freezeCount + 1,
                totalFreezeDuration = currentStat.totalFreezeDuration + deltaMs
        )
    }
}
