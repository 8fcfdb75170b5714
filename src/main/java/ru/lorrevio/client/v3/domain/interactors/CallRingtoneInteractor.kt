/*
 * Plays the default ringtone and a repeating vibration according to the device ringer mode, and
 * stops them on request. startRinging sets the ring and vibrate flags from the ringer mode, starts
 * the ringtone and sets isRinging, and then starts vibration. isRinging and the ringtone reference
 * are shared with the stop methods, so stopRingtone must run before a new start can play again.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logTrace

@Singleton
class CallRingtoneInteractor @Inject constructor(
    private val context: Context,
    private val audioManager: AudioManager,
    private val vibrator: Vibrator,
) {

    /**
     * These flags persist between calls; a ringer mode outside the three handled ones keeps their
     * previous values.
     */
    private var shouldRing: Boolean = false
    private var shouldVibrate: Boolean = false
    private var ringtone: Ringtone? = null
    private var isRinging = false

    private fun getVibrationPattern(resources: Resources): LongArray {
        val defaultVibrationPattern =
            resources.getIntArray(R.array.config_notificationVibePattern)

        // Caps the pattern at 17 entries: 20 entries give the first 17, and 4 entries stay 4.
        val length = if (defaultVibrationPattern.size > VIBRATION_PATTERN_MAX_LENGTH) {
            VIBRATION_PATTERN_MAX_LENGTH
        } else {
            defaultVibrationPattern.size
        }
        // createWaveform reads these as alternating off and on durations in milliseconds, starting
        // with off.
        return LongArray(length) {
            defaultVibrationPattern[it].toLong()
        }
    }

    private fun isRingtonePlaying() = ringtone?.isPlaying == true

    fun startRinging() {
        // The guard covers only the ringtone; in vibrate mode isRinging stays false, so a second
        // call restarts the vibration.
        if (isRingtonePlaying() || isRinging) return

        logTrace(this@CallRingtoneInteractor, "Ringtone is starting...")

        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                shouldRing = false
                shouldVibrate = false
            }

            AudioManager.RINGER_MODE_VIBRATE -> {
                shouldRing = false
                shouldVibrate = true
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                shouldVibrate = true
                shouldRing = true
            }
        }

        if (shouldRing) {
            val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtone = RingtoneManager.getRingtone(context, notification)
            ringtone?.play()
            // Set even when getRingtone returned null, so stopRingtone still resets it.
            isRinging = true

            logTrace(this@CallRingtoneInteractor, "Ringtone is started")
        }

        if (shouldVibrate && vibrator.hasVibrator()) {
            val resources = context.resources
            val pattern = getVibrationPattern(resources)
            // The '0' here means to repeat indefinitely
            // '0' is actually the index at which the pattern keeps repeating from (the start)
            // we'll start the vibrate immediately without delay and keep repeating until we
            // call cancel()
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
            logTrace(this@CallRingtoneInteractor, "Vibration is started")
        }
    }

    fun stopRingingAndVibration() {
        stopRingtone()
        stopVibration()
    }

    fun stopRingtone() {
        if (ringtone?.isPlaying == true || isRinging) {
            // Cleared first so the next startRinging passes its guard.
            isRinging = false
            ringtone?.stop()
            logTrace(this@CallRingtoneInteractor, "Ringtone is stopped")
        }
    }

    fun stopVibration() {
        // Cancels on any device with a vibrator, whether or not a vibration was started.
        if (vibrator.hasVibrator()) {
            vibrator.cancel()
            logTrace(this@CallRingtoneInteractor, "Vibration is stopped")
        }
    }

    private companion object {
        const val VIBRATION_PATTERN_MAX_LENGTH = 17
    }
}
