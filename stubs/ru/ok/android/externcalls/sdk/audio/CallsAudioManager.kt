// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Plain stand-in for the call audio router: it keeps the requested state and speaker choice and
// reports the matching device (the speaker phone when the speaker is on, else the earpiece); there
// is no call audio to route without the calls media engine.
package ru.ok.android.externcalls.sdk.audio

import android.content.Context

class CallsAudioManager private constructor(
    val context: Context,
    private val videoTracker: () -> Boolean,
    private val onMuteListener: OnMuteListener?,
) {
    @Volatile
    var state: State = State.IDLE
        private set

    @Volatile
    private var speakerEnabled = false

    @Volatile
    private var released = false

    val currentDevice: CallsAudioDeviceInfo
        get() = CallsAudioDeviceInfo(if (speakerEnabled) AudioDeviceType.SPEAKER_PHONE else AudioDeviceType.EARPIECE)

    fun changeStateAsync(state: State) {
        if (!released) this.state = state
    }

    /** [isVideoCall] is what the caller knows of the camera; the tracker given at build time is not asked then. */
    fun setSpeakerEnabledAsync(enabled: Boolean, isVideoCall: Boolean) {
        if (!released) speakerEnabled = enabled
    }

    fun releaseAsync() {
        released = true
        state = State.IDLE
    }

    enum class State { IDLE, RINGING, CALL }

    enum class AudioDeviceType { EARPIECE, SPEAKER_PHONE, WIRED_HEADSET, BLUETOOTH }

    interface OnMuteListener {
        fun onMute(mute: Boolean)

        fun onMutedForever()
    }

    class Builder {
        private var context: Context? = null
        private var videoTracker: () -> Boolean = { false }
        private var onMuteListener: OnMuteListener? = null

        fun setContext(context: Context): Builder = apply { this.context = context }

        fun setVideoTracker(tracker: () -> Boolean): Builder = apply { videoTracker = tracker }

        fun setOnMuteListener(listener: OnMuteListener): Builder = apply { onMuteListener = listener }

        fun build(): CallsAudioManager = CallsAudioManager(checkNotNull(context) { "context" }, videoTracker, onMuteListener)
    }
}
