package ru.ok.android.webrtc

/**
 * parameters that can be pushed
 */
data class PushedMediaSettingsParams(
    var pushedScreenCaptureEnabled: Boolean,
    val pushedFastScreenCaptureEnabled: Boolean,
    val pushedCameraCaptureEnabled: Boolean,
    val pushedAudioSharingEnabled: Boolean = false,
)
