package ru.lorrevio.client.v3.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the "typing" indicator of the chat on while typing events arrive: each start shows it and
 * restarts the timeout, and with no further event within [TYPING_TIMEOUT_MS] it is hidden again.
 */
class TextTypingAnimator(
    private val scope: CoroutineScope,
    private val onTypingChanged: (Boolean) -> Unit
) {
    private var hideJob: Job? = null

    fun startAnimation() {
        hideJob?.cancel()
        onTypingChanged(true)
        hideJob = scope.launch {
            delay(TYPING_TIMEOUT_MS)
            onTypingChanged(false)
        }
    }

    companion object {
        private const val TYPING_TIMEOUT_MS = 5000L
    }
}
