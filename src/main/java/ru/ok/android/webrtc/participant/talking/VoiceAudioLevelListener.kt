/*
 * Turns audio level callbacks into Listener voice notifications by giving the base class a delay
 * of 500 and a handler on the main looper.
 */
package ru.ok.android.webrtc.participant.talking

import android.os.Handler
import android.os.Looper

import ru.ok.android.externcalls.sdk.AudioLevelListener

class VoiceAudioLevelListener(
    val listener: Listener
) : AudioLevelListener(
    500,
    Handler(Looper.getMainLooper()),
    { listener.onVoiceDetected() }
) {
    companion object {
        /**
         * The base class gets 500, not this constant.
         */
        @Deprecated("Will be replaced by value from Okcalls sdk")
        const val VOICE_REPORT_DELAY: Long = 200L
    }

    interface Listener {
        fun onVoiceDetected()
    }
}
