// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Measures the time from a start mark (trackStart) to the first media data of a call and sends it
// once as an eventual stat named after the call type.
package ru.ok.android.webrtc.stat.data

import ru.ok.android.externcalls.analytics.events.EventItemValue
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.stat.call.methods.eventual.CallEventualStatSender
import ru.ok.android.webrtc.stat.scheme.FirstMediaCallType
import ru.ok.android.webrtc.topology.StatsCallback
import ru.ok.android.webrtc.utils.time.TimeProvider

abstract class FirstDataStatComponent(
    private val timeProvider: TimeProvider,
    private val eventualStatSender: CallEventualStatSender,
    private val logger: RTCLog,
) {
    abstract var callType: FirstMediaCallType

    abstract val logTag: String

    private var startMs: Long? = null
    private var sent = false

    open fun onAnyOtherAccept() {}

    protected fun trackStart() {
        if (startMs == null) startMs = timeProvider.msSinceBoot
    }

    open fun onFirstData(stats: StatsCallback.Stats) {
        val start = startMs ?: return
        if (sent) return
        sent = true
        val elapsed = timeProvider.msSinceBoot - start
        logger.log(logTag, "first data of $callType after $elapsed ms")
        eventualStatSender.send("first_data_" + callType.name.lowercase(), EventItemValue.LongValue(elapsed))
    }
}
