/*
 * Restricts the shared first-data stat to outgoing direct calls: another party's accept calls
 * trackStart, and first data reaches the base handling only under peer-to-peer topology, as
 * caller, not joined.
 */
package ru.ok.android.webrtc.stat.data

import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender
import ru.ok.android.webrtc.stat.scheme.FirstMediaCallType
import ru.ok.android.webrtc.topology.StatsCallback
import ru.ok.android.webrtc.utils.time.TimeProvider

class OutgoingP2PFirstDataStat(
    private val isServerTopology: () -> Boolean,
    private val isCaller: Boolean,
    private val isJoined: Boolean,
    timeProvider: TimeProvider,
    eventualStatSender: CallEventualStatSender,
    logger: RTCLog
) : FirstDataStatComponent(timeProvider, eventualStatSender, logger) {
    override var callType = FirstMediaCallType.DIRECT_OUTGOING

    override val logTag = "OutgoingP2PFirstDataStat"

    override fun onAnyOtherAccept() {
        trackStart()
    }

    override fun onFirstData(stats: StatsCallback.Stats) {
        // Only counted for an outgoing direct call that this side started itself
        if (!isServerTopology() && isCaller && !isJoined) {
            super.onFirstData(stats)
        }
    }
}
