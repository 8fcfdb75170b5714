/*
 * Groups the notification handlers built from a call's listener proxy; it holds a single handler,
 * for video quality updates.
 */
package ru.ok.android.webrtc.protocol.notifications.handlers

import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.listeners.proxy.CallListenersProxy
import ru.ok.android.webrtc.protocol.notifications.handlers.videoquality.VideoQualityNotificationHandler

class RtcNotificationHandlers(
    listenersProxy: CallListenersProxy,
    rtcLog: RTCLog
) {
    /**
     * Sends parsed quality notifications on to the video quality listener proxy.
     */
    val videoQualityUpdateHandler =
        VideoQualityNotificationHandler(listenersProxy.videoQualityListenerProxy)
}
