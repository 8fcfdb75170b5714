/*
 * Keeps an idle flag and forwards it to the analytics sender: the sender gets false at
 * construction, follows setIdle changes, and stays idle after release.
 */
package ru.ok.android.webrtc.stat

import ru.ok.android.annotation.CallInternalApi
import ru.ok.android.externcalls.analytics.CallAnalyticsSender
import ru.ok.android.webrtc.RTCStatistics

@CallInternalApi
class CallAnalytics(
    val stat: RTCStatistics,
    val analyticsSender: CallAnalyticsSender
) {

    private var released = false

    private var idle: Boolean = false

    init {
        analyticsSender.setIdle(idle)
    }

    internal val isIdle: Boolean
        get() = idle

    fun release() {
        released = true
        analyticsSender.setIdle(true)
    }

    fun setIdle(isIdle: Boolean) {
        // Unchanged values return early, so the sender never receives a repeated value.
        if (idle == isIdle) return
        idle = isIdle
        // once released, the sender stays idle
        analyticsSender.setIdle(released || isIdle)
    }
}
