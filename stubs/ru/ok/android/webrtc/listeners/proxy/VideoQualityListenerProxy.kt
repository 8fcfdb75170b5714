// Stand-in for part of OK's calls SDK WebRTC layer (ru.ok.android.webrtc; no registry serves it).
// Passes each update on to every added listener.
package ru.ok.android.webrtc.listeners.proxy

import java.util.concurrent.CopyOnWriteArraySet
import ru.ok.android.webrtc.listeners.CallVideoQualityUpdateListener

class VideoQualityListenerProxy : CallVideoQualityUpdateListener {
    private val listeners = CopyOnWriteArraySet<CallVideoQualityUpdateListener>()

    fun addListener(listener: CallVideoQualityUpdateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CallVideoQualityUpdateListener) {
        listeners.remove(listener)
    }

    override fun onVideoQualityUpdate(params: CallVideoQualityUpdateListener.VideoQualityUpdateParams) {
        listeners.forEach { it.onVideoQualityUpdate(params) }
    }
}
