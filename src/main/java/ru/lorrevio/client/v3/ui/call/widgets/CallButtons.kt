/*
 * Draws the bottom row of round call-control buttons and turns taps into CallUiEvent values passed
 * to the caller's onEvent. The row has two layouts chosen by screen type: reject and accept for an
 * incoming call, or video, camera switch or speaker, mute and hang-up otherwise. Each button's
 * look comes from flags in CallUiScreenState. Several private click helpers check the screen type
 * again, so those taps send no event until the call is connected.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.compose.component.calls.RoundButtonCalls
import ru.lorrevio.client.v3.ui.common.compose.component.calls.RoundButtonCallsState

@Composable
internal fun CallButtons(
    modifier: Modifier = Modifier,
    state: CallUiScreenState,
    onEvent: (CallUiEvent) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .height(60.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An incoming call shows only reject and accept, and SpaceBetween places them at opposite
        // ends of the row.
        if (state.screenType == ScreenType.ANSWER_CALL) {
            RoundButtonCalls(
                iconRes = R.drawable.ic_cross_black,
                state = RoundButtonCallsState.DESTRUCTIVE,
                onClick = { onCancelIncomingCall(onEvent) }
            )
            RoundButtonCalls(
                iconRes = R.drawable.ic_check_mw,
                state = RoundButtonCallsState.ACCEPT,
                onClick = { onAnswerCall(onEvent) }
            )
        } else {

            RoundButtonCalls(
                iconRes = R.drawable.ic_video_camera,
                state = if (state.screenType != ScreenType.CONNECTED) {
                    RoundButtonCallsState.DISABLED
                } else if (state.isMyVideoActive) {
                    RoundButtonCallsState.ACTIVE
                } else RoundButtonCallsState.INACTIVE,
                onClick = { onVideoClick(state, onEvent) }
            )
            // While own video is on, the camera-switch button takes the speaker button's place, so
            // this layout always has four buttons.
            if (state.isMyVideoActive) {

                RoundButtonCalls(
                    iconRes = R.drawable.ic_arrows_circle,
                    state = RoundButtonCallsState.INACTIVE,
                    onClick = { onChangeCameraClick(onEvent) }
                )
            } else {

                RoundButtonCalls(
                    iconRes = R.drawable.ic_sound_on,
                    state = if (state.isLoudSpeakerActive) {
                        RoundButtonCallsState.ACTIVE
                    } else RoundButtonCallsState.INACTIVE,
                    onClick = { onSoundOutputClick(state, onEvent) }
                )
            }
            RoundButtonCalls(
                iconRes = R.drawable.ic_microphone_off,
                state = if (state.isMicActive) {
                    RoundButtonCallsState.INACTIVE
                } else {
                    RoundButtonCallsState.ACTIVE
                },
                onClick = { onMuteClick(state, onEvent) }
            )
            RoundButtonCalls(
                iconRes = R.drawable.ic_cross_black,
                state = RoundButtonCallsState.DESTRUCTIVE,
                onClick = { onEndCallClick(onEvent) }
            )
        }
    }
}

private fun onCancelIncomingCall(onEvent: (CallUiEvent) -> Unit) {
    onEvent(CallUiEvent.CancelIncomingCall)
}

private fun onAnswerCall(onEvent: (CallUiEvent) -> Unit) {
    onEvent(CallUiEvent.AnswerCall)
}

/**
 * Toggles video by sending Stop when it is on and Start when it is off. Outside CONNECTED, for
 * example while the call is still dialing, the tap is dropped.
 */
private fun onVideoClick(state: CallUiScreenState, onEvent: (CallUiEvent) -> Unit) {
    if (state.screenType == ScreenType.CONNECTED) {
        if (state.isMyVideoActive) {
            onEvent(CallUiEvent.StopVideoClick)
        } else {
            onEvent(CallUiEvent.StartVideoClick)
        }
    }
}

/**
 * Has no screen-type check; the button only appears while own video is active.
 */
private fun onChangeCameraClick(onEvent: (CallUiEvent) -> Unit) {
    onEvent(CallUiEvent.ChangeCameraClick)
}

/**
 * Switching the sound output is ignored until the call is connected.
 */
private fun onSoundOutputClick(state: CallUiScreenState, onEvent: (CallUiEvent) -> Unit) {
    if (state.screenType == ScreenType.CONNECTED) {
        onEvent(CallUiEvent.ChangeSoundOutputClick)
    }
}

/**
 * Sends a single MuteClick whatever the current mic state, and only while connected.
 */
private fun onMuteClick(state: CallUiScreenState, onEvent: (CallUiEvent) -> Unit) {
    if (state.screenType == ScreenType.CONNECTED) {
        onEvent(CallUiEvent.MuteClick)
    }
}

/**
 * Has no screen-type check, so the call can be ended from any screen except the incoming-call one.
 */
private fun onEndCallClick(onEvent: (CallUiEvent) -> Unit) {
    onEvent(CallUiEvent.EndCallClick)
}
