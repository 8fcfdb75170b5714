// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Gets the periodic RTC statistics of a call; [period] is in stat rounds.
package ru.ok.android.webrtc

import ru.ok.android.webrtc.stat.rtc.RTCStat
import ru.ok.android.webrtc.topology.CallTopology

abstract class RTCStatsObserver(val period: Int) {
    abstract fun onNewStat(rtcStat: RTCStat, timestamp: Long, topology: CallTopology)
}
