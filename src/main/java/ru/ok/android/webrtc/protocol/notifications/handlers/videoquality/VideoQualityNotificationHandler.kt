/*
 * Turns a video quality update notification into listener parameters and passes them to the video
 * quality listener proxy.
 */
package ru.ok.android.webrtc.protocol.notifications.handlers.videoquality

import ru.ok.android.webrtc.listeners.CallVideoQualityUpdateListener
import ru.ok.android.webrtc.listeners.proxy.VideoQualityListenerProxy
import ru.ok.android.webrtc.protocol.RtcNotification
import ru.ok.android.webrtc.protocol.notifications.VideoQualityUpdateNotification

class VideoQualityNotificationHandler(private val videoQualityListenerProxy: VideoQualityListenerProxy) {

    fun onVideoQualityUpdate(notification: RtcNotification) {
        // Any other notification type is ignored without error, so callers may pass any
        // RtcNotification here.
        if (notification is VideoQualityUpdateNotification) {
            with(notification) {
                // Only videoQuality is carried into the params.
                videoQualityListenerProxy.onVideoQualityUpdate(
                    CallVideoQualityUpdateListener.VideoQualityUpdateParams(
                        videoQuality = videoQuality
                    )
                )
            }
        }
    }
}
