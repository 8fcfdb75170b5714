/*
 * Turns cumulative receive counters from the latest incoming audio stream into per-report values
 * and writes them into the event map. Each report feeds the counters through delta trackers.
 * Sample counts are normalised per thousand received samples, and packet counts give a loss
 * percent. The delta trackers are reset when the list is empty or when SsrcsReset flags the stream
 * list.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import okcalls.IncomingAudioStatsValues
import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.stat.rtc.Ssrc
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.stat.utils.LongDeltaStatExt

class IncomingAudioStatistics {
    /**
     * Each tracker's nullable update result is used as the change in one cumulative counter since
     * the previous report.
     */
    private val totalSamplesDelta = LongDeltaStatExt()
    private val insertedSamplesDelta = LongDeltaStatExt()
    private val removedSamplesDelta = LongDeltaStatExt()
    private val concealedSamplesDelta = LongDeltaStatExt()
    private val silentConcealedSamplesDelta = LongDeltaStatExt()
    private val concealmentEventsDelta = LongDeltaStatExt()
    private val packetsLostDelta = LongDeltaStatExt()
    private val packetsReceivedDelta = LongDeltaStatExt()

    private val ssrcsReset = SsrcsReset()

    /**
     * Only the delta trackers are cleared; ssrcsReset keeps its own state.
     */
    fun reset() {
        totalSamplesDelta.reset()
        insertedSamplesDelta.reset()
        removedSamplesDelta.reset()
        concealedSamplesDelta.reset()
        silentConcealedSamplesDelta.reset()
        concealmentEventsDelta.reset()
        packetsLostDelta.reset()
        packetsReceivedDelta.reset()
    }

    fun addIncomingAudioStatsForCallStat(incomingAudios: List<Ssrc.AudioRecv>, map: EventItemsMap) {
        // With no incoming audio, the baselines are dropped so the next stream starts fresh, and
        // nothing is written for this report.
        val vs = if (incomingAudios.isEmpty()) {
            reset()
            null
        } else {
            if (ssrcsReset.shouldReset(incomingAudios)) {
                reset()
            }

            // Only the last entry in the list feeds the statistics.
            val fresh = incomingAudios.last()

            val samplesDelta = totalSamplesDelta.update(fresh.totalSamplesReceived)

            // A zero or null samples delta would make the per-mille ratios meaningless. In that
            // case the other trackers are not updated at all in this pass.
            if (samplesDelta != 0L && samplesDelta != null) {
                val vs = IncomingAudioStatsValues()

                // Per-mille normalisation: for 96 inserted out of 48000 received samples, 96 /
                // 48000 * 1000 = 2.0.
                insertedSamplesDelta.update(fresh.insertedSamplesForDeceleration)
                    ?.let { samples -> vs.insertedSamplesForDeceleration = samples.toFloat() / samplesDelta * 1000 }

                removedSamplesDelta.update(fresh.removedSamplesForAcceleration)
                    ?.let { samples -> vs.removedSamplesForAcceleration = samples.toFloat() / samplesDelta * 1000 }

                val concealedDelta = concealedSamplesDelta.update(fresh.concealedSamples)
                concealedDelta
                    ?.let { samples -> vs.concealedSamples = samples.toFloat() / samplesDelta * 1000 }

                // A jitter value of -1 is treated as absent.
                fresh.jitterBufferMs?.let { if (it != -1L) vs.jitter = it }

                silentConcealedSamplesDelta.update(fresh.silentConcealedSamples)
                    ?.let { samples -> vs.concealedSilentSamples = samples.toFloat() / samplesDelta * 1000 }

                // Average concealment size is concealed samples per event, so 960 samples over 4
                // events gives 240. It is skipped when the event delta is 0 or the concealed delta
                // is null.
                concealmentEventsDelta.update(fresh.concealmentEvents)?.let { events ->
                    if (events != 0L) {
                        concealedDelta?.apply {
                            vs.concealmentAverageSize = toFloat() / events.toFloat()
                        }
                    }
                }

                // The audio level is scaled by 100 and truncated, so 0.257 becomes 25. A value of
                // -1.0 is skipped.
                fresh.audioLevel?.let {
                    if (it != -1.0) {
                        vs.audioLevel = (it * 100).toLong()
                    }
                }

                fresh.totalAudioEnergy?.let {
                    if (it != -1.0) {
                        vs.totalAudioEnergy = (it * 1000).toLong()
                    }
                }

                // These locals shadow the tracker fields of the same names.
                val packetsLostDelta = packetsLostDelta
                    .update(fresh.packetsLost?.toLong())
                val packetsReceivedDelta = packetsReceivedDelta
                    .update(fresh.packetsReceived?.toLong())
                // Both deltas must exist, and a zero total is skipped to avoid dividing by zero.
                if (packetsLostDelta != null && packetsReceivedDelta != null) {
                    if (packetsLostDelta + packetsReceivedDelta != 0L) {
                        // Integer percent of lost packets: 5 lost and 95 received gives 500 / 100
                        // = 5. The result is clamped to 0..100.
                        vs.audioLossIn = (packetsLostDelta * 100L / (packetsLostDelta + packetsReceivedDelta)).toInt()
                            .coerceIn(0, 100)
                    }
                }

                vs
            } else {
                null
            }
        }

        // When no values were produced, the map is left untouched.
        vs ?: return

        map[CallStatMetric.InsertedAudioSamplesForDeceleration.key] = vs.insertedSamplesForDeceleration
        map[CallStatMetric.RemovedAudioSamplesForAcceleration.key] = vs.removedSamplesForAcceleration
        map[CallStatMetric.ConcealedAudioSamples.key] = vs.concealedSamples
        map[CallStatMetric.JitterAudio.key] = vs.jitter
        map[CallStatMetric.ConcealedSilentAudioSamples.key] = vs.concealedSilentSamples
        map[CallStatMetric.ConcealmentAudioAverageSize.key] = vs.concealmentAverageSize
        map[CallStatMetric.AudioLevel.key] = vs.audioLevel
        map[CallStatMetric.TotalAudioEnergy.key] = vs.totalAudioEnergy
        map[CallStatMetric.AudioLossIn.key] = vs.audioLossIn
    }
}
