/*
 * Logs each change of the selected candidate pair as old pair, new pair and reason, keeping the
 * new pair for the next log.
 */
package ru.ok.android.webrtc.stat.listener

import okcalls.CandidatePairInfo
import org.webrtc.CandidatePairChangeEvent
import ru.ok.android.webrtc.RTCLog

class ConnectionLogger(private val logger: RTCLog) {
    private var lastCandidatePair: CandidatePairInfo? = null

    fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        event ?: return

        val candidates = CandidatePairInfo(event.local, event.remote)

        // On the first change lastCandidatePair is still null, so null is logged as the old pair.
        logger.log(TAG, "Active connection: $lastCandidatePair-> $candidates, reason=${event.reason}")
        lastCandidatePair = candidates
    }

    companion object {
        private const val TAG = "ConnectionLogger"
    }
}
