/*
 * Computes outgoing audio loss for a call-stat event from the first sending audio SSRC and writes
 * it under the AudioLoss key. When audio is disabled or nothing is sent, it writes null instead.
 * Loss state is reset whenever the set of sending SSRCs changes, so loss is never computed across
 * different streams.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import okcalls.LossValue
import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.stat.call.methods.loss.LossStat
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric

class OutgoingAudioStatistics {
    private val lossCalculator = LossStat()
    private val ssrcsReset = SsrcsReset()
    private val lossTracker = LossStat()

    fun addOutgoingAudioStatsForCallStat(
        isAudioEnabled: Boolean,
        outgoingAudios: List<Ssrc.AudioSend>,
        map: EventItemsMap) {

        val audioLoss: LossValue?
        if (!isAudioEnabled) {
            reset()
            audioLoss = null
        } else if (outgoingAudios.isEmpty()) {
            reset()
            audioLoss = null
        } else {
            // shouldReset also stores the current SSRC set, so it runs once per sample. The first
            // non-empty sample always differs from the initial empty set and triggers a reset.
            if (ssrcsReset.shouldReset(outgoingAudios)) {
                reset()
            }
            val outgoingAudio = outgoingAudios.firstOrNull()
            audioLoss = if (outgoingAudio != null) {
                val packetsLost = outgoingAudio.packetsLost
                val loss = lossCalculator.getLoss(outgoingAudio.packetsSent, packetsLost)
                LossValue(loss)
            } else {
                null
            }
        }
        map[CallStatMetric.AudioLoss.key] = audioLoss?.value
    }

    /**
     * Resets lossTracker and lossCalculator, which produces the reported loss, so the next loss is
     * computed from fresh counters.
     */
    fun reset() {
        lossTracker.reset()
        lossCalculator.reset()
    }
}
