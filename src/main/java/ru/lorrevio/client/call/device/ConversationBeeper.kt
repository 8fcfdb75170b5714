/*
 * Plays a ringing sound on the voice-communication audio stream, repeating every 2.5 seconds once
 * it has loaded. loadSound registers a load listener before starting the load. On success it posts
 * a self-rescheduling runnable to the main-thread handler and remembers it, so release can cancel
 * it before freeing the sound pool.
 */
package ru.lorrevio.client.call.device

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R

internal class ConversationBeeper {

    companion object {}

    private val handler = Handler(Looper.getMainLooper())
    private var soundPool: SoundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        .build()
    private var pendingBeep: Runnable? = null

    // Plays the loaded sound and schedules itself again
    private inner class BeepRunnable(private val soundId: Int) : Runnable {
        override fun run() {
            // Both volumes are 1, priority 1, loop 0 (play once) and rate 1; the repetition comes
            // from re-posting, not from SoundPool looping.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
            handler.postDelayed(this, 2_500)
        }
    }

    fun loadSound() {
        // A result of 0 means the load succeeded; any other result never starts the beep.
        soundPool.setOnLoadCompleteListener { _, soundId, result ->
            if (result == 0) {
                handler.post(BeepRunnable(soundId).also { pendingBeep = it })
            }
        }
        soundPool.load(MambaApplication.getContext(), R.raw.dialring, 1)
    }

    fun release() {
        // Cancels the pending re-post, which would otherwise keep calling play on the released
        // pool.
        pendingBeep?.let { handler.removeCallbacks(it) }
        soundPool.release()
    }
}
