/*
 * Wraps the calls SDK audio manager and the current conversation's microphone and camera state
 * behind one singleton. The audio manager is built lazily on first use of any audio property or
 * action, then cached in a field. Release drops it, so the next use builds a fresh one. Camera and
 * microphone values come from whatever conversation CurrentConversation holds at the moment of the
 * call. They read as false, or the action does nothing, when there is none. The manager's video
 * tracker and the speaker switch both pass the current camera state into the SDK.
 */
package ru.lorrevio.client.call.device

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.audio.CallsAudioDeviceInfo
import ru.ok.android.externcalls.sdk.audio.CallsAudioManager

@Singleton
class ConversationAudioController @Inject constructor(
    private val context: Context,
    private val conversation: CurrentConversation
) {
    /**
     * Only logs mute changes reported by the audio manager and holds no state.
     */
    private val muteListener = object : CallsAudioManager.OnMuteListener {
        override fun onMute(mute: Boolean) {
            logTraceGroup("DeviceAudioController", "onMute changed: $mute")
        }

        override fun onMutedForever() {
            logTraceGroup("DeviceAudioController", "onMute forever")
        }
    }

    private var audioManager: CallsAudioManager? = null
    /**
     * Returns the cached manager, or builds one and stores it, so every audio call below shares
     * one instance until release.
     */
    private fun getAudioManager(): CallsAudioManager {
        return audioManager ?: createAudioManager().also {
            audioManager = it
        }
    }
    private fun getConversation(): Conversation? = conversation.conversation

    val currentAudioDevice: CallsAudioDeviceInfo
        get() = getAudioManager().currentDevice

    val isCameraEnabled: Boolean
        get() = getConversation()?.cameraManager?.isCameraEnabled == true

    val isMicEnabled: Boolean
        get() = getConversation()?.microphoneManager?.isMicEnabled == true

    /**
     * Reading this creates the audio manager if none exists yet.
     */
    val isSpeakerPhone: Boolean
        get() = currentAudioDevice.deviceType == CallsAudioManager.AudioDeviceType.SPEAKER_PHONE

    private fun createAudioManager(): CallsAudioManager {
        // The video tracker lambda is evaluated whenever the SDK calls it, so it reflects the
        // camera state at that moment rather than at build time.
        return CallsAudioManager.Builder()
            .setContext(context)
            .setVideoTracker { isCameraEnabled }
            .setOnMuteListener(muteListener)
            .build()
    }

    fun setAudioState(state: CallsAudioManager.State) {
        getAudioManager().changeStateAsync(state)
    }

    fun release() {
        // Moves the manager to IDLE before releasing it, then clears the field so the next
        // getAudioManager call builds a new manager.
        setAudioState(CallsAudioManager.State.IDLE)
        audioManager?.releaseAsync()
        audioManager = null
    }

    fun setMicEnabled(value: Boolean) {
        // With no active conversation or microphone manager, the call is silently ignored.
        getConversation()?.microphoneManager?.isMicEnabled = value
    }

    fun setSpeakerEnabled(value: Boolean) {
        getAudioManager().setSpeakerEnabledAsync(value, isCameraEnabled)
    }
}
