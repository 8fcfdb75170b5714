/*
 * Sends named one-off call statistic events with an optional value and parameters on the main
 * thread, and is told when the call ends.
 */
package ru.ok.android.webrtc.stat.call.methods.eventual

import androidx.annotation.MainThread
import ru.ok.android.externcalls.analytics.events.EventItemValue
import ru.ok.android.externcalls.analytics.events.EventItemsMap

interface CallEventualStatSender {
    @MainThread
    fun send(name: String, value: EventItemValue? = null, additionalParams: EventItemsMap = EventItemsMap())
    fun notifyCallEnded()
}
