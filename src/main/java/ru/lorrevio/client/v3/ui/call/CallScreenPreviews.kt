/*
 * Two design-time previews render CallScreen with the same fixed opponent, the microphone and own
 * video off, differing only in screen type: OUTGOING_CALL and ANSWER_CALL.
 */
package ru.lorrevio.client.v3.ui.call

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.call.model.CallOpponentInfo
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType

@Preview
@Composable
fun OutgoingCallPreview() {
    val info = CallOpponentInfo(
        name = "Александр",
        photoUrl = null,
        age = 36,
        isVerified = true,
        isHidden = false
    )
    val state = CallUiScreenState(
        screenType = ScreenType.OUTGOING_CALL,
        opponentInfo = info,
        isMicActive = false,
        isMyVideoActive = false,
    )

    // No factory and a no-op event handler are passed, so the preview has no video slots and
    // ignores taps.
    return CallScreen(
        state = state,
        onEvent = {}
    )
}

@Preview
@Composable
fun AnswerCallPreview() {
    val info = CallOpponentInfo(
        name = "Александр",
        photoUrl = null,
        age = 36,
        isVerified = true,
        isHidden = false
    )
    val state = CallUiScreenState(
        screenType = ScreenType.ANSWER_CALL,
        opponentInfo = info,
        isMicActive = false,
        isMyVideoActive = false,
    )

    return CallScreen(
        state = state,
        onEvent = {}
    )
}
