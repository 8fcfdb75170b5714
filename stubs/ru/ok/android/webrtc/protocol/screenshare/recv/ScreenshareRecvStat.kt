// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
package ru.ok.android.webrtc.protocol.screenshare.recv

import ru.ok.android.webrtc.protocol.screenshare.recv.stat.FreezeStat

data class ScreenshareRecvStat(val freeze: FreezeStat)
