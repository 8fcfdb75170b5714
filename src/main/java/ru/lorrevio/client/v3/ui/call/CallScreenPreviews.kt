package ru.lorrevio.client.v3.ui.call

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType

/**
 * An outgoing audio-only call with mic and camera off. factory is omitted, so it is null and no
 * video slots are attached.
 */
@Preview
@Composable
fun OutgoingCallPreview() {
    val info = CallOpponentInfo(
        opponentName = "Александр",
        opponentImage = null,
        opponentAge = 36,
        isRealUser = true,
        isShowRealSign = false
    )
    val state = CallUiScreenState(
        screenType = ScreenType.OUTGOING_CALL,
        info = info,
        isMicOn = false,
        isCameraOn = false,
        isAudioOnly = true,
        startSignaling = true,
    )

    return CallScreen(
        state = state,
        onEvent = {}
    )
}

/**
 * The same opponent as the outgoing preview, on the answer screen. onEvent ignores all events.
 */
@Preview
@Composable
fun AnswerCallPreview() {
    val info = CallOpponentInfo(
        opponentName = "Александр",
        opponentImage = null,
        opponentAge = 36,
        isRealUser = true,
        isShowRealSign = false
    )
    val state = CallUiScreenState(
        screenType = ScreenType.ANSWER_CALL,
        info = info,
        isMicOn = false,
        isCameraOn = false,
        isAudioOnly = true,
        startSignaling = true,
    )

    return CallScreen(
        state = state,
        onEvent = {}
    )
}
