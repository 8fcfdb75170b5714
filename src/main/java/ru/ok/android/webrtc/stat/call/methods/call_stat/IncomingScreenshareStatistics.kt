/*
 * Sums freeze counts and freeze durations over all participants whose screenshare is being
 * received, and writes their change since the previous report into the event map. Both delta
 * trackers are reset whenever the stats are missing or empty, or whenever the set of participant
 * ids differs from the one seen last. This keeps sums taken over different participants from being
 * subtracted from each other.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

import okcalls.ScreenshareFreezeStatsValues
import ru.ok.android.externcalls.analytics.events.EventItemsMap
import ru.ok.android.webrtc.participant.CallParticipant
import ru.ok.android.webrtc.protocol.screenshare.recv.ScreenshareRecvStat
import ru.ok.android.webrtc.stat.scheme.CallStatMetric
import ru.ok.android.webrtc.stat.utils.LongDeltaStatExt

class IncomingScreenshareStatistics {
    private val freezeCountDelta = LongDeltaStatExt()
    private val freezeDurationDelta = LongDeltaStatExt()
    /**
     * The participant set from the last non-empty report. It is kept across resets, so a later
     * report with the same set does not reset again.
     */
    private var participantIds: Set<CallParticipant.ParticipantId> = emptySet()

    fun reset() {
        freezeCountDelta.reset()
        freezeDurationDelta.reset()
    }

    fun addIncomingScreenshareStatisticsForCallStat(
        screenshareRecvStat: Map<CallParticipant.ParticipantId, ScreenshareRecvStat>?,
        map: EventItemsMap
    ) {
        // Null or empty stats reset both trackers and write nothing.
        val receivedStat = if (screenshareRecvStat.isNullOrEmpty()) {
            reset()
            null
        } else {
            val participantIds = screenshareRecvStat.keys

            if (this.participantIds != participantIds) {
                reset()
                this.participantIds = participantIds
            }

            // The counts are summed over participants, so 2 freezes for one and 3 for another give
            // 5.
            val freezeCount = screenshareRecvStat.values.sumOf {
                it.freeze.freezeCount
            }.toLong()
            val freezeDuration = screenshareRecvStat.values.sumOf {
                it.freeze.totalFreezeDuration
            }

            ScreenshareFreezeStatsValues(
                freezeCountDelta.update(freezeCount),
                freezeDurationDelta.update(freezeDuration)
            )
        }

        receivedStat?.let {
            map[CallStatMetric.ScreenShareFreezeCount.key] = it.freezeCount

            // The count is always passed to the map, but the duration is written only when its
            // delta is not zero.
            if (it.freezeDuration != 0L) {
                map[CallStatMetric.ScreenShareFreezeDuration.key] = it.freezeDuration
            }
        }
    }
}
