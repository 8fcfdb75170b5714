package ru.lorrevio.client.v3.ui.call.model

/**
 * The call screen's whole state. timerStartTime is on the SystemClock.uptimeMillis clock and is
 * null while no call is connected.
 */
data class CallUiScreenState(
    val screenType: ScreenType,
    val opponentInfo: CallOpponentInfo? = null,
    val timerStartTime: Long? = null,
    val isOpponentVideoActive: Boolean = false,
    val isMyVideoActive: Boolean = false,
    val isMicActive: Boolean = true,
    val isLoudSpeakerActive: Boolean = false
)
