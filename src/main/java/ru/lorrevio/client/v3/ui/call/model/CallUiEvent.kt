package ru.lorrevio.client.v3.ui.call.model

import ru.lorrevio.client.call.video.CallParticipantVideoSlot

/**
 * What the call screens send to their view model or activity: button taps, permission results
 * and the video slots once the views for them exist.
 */
sealed class CallUiEvent {
    data object AnswerCall : CallUiEvent()
    data object CancelIncomingCall : CallUiEvent()
    data object EndCallClick : CallUiEvent()
    data object MuteClick : CallUiEvent()
    data object StartVideoClick : CallUiEvent()
    data object StopVideoClick : CallUiEvent()
    data object SwapVideoSlotsClick : CallUiEvent()
    data object ChangeSoundOutputClick : CallUiEvent()
    data object ChangeCameraClick : CallUiEvent()
    data object ContentUploaded : CallUiEvent()
    data object ReturnedFromPermissionsSettings : CallUiEvent()
    data object VideoPermissionGranted : CallUiEvent()
    data object PermissionsGranted : CallUiEvent()
    data object PermissionsCancelled : CallUiEvent()
    data class VideoSlotsReady(
        val mainSlot: CallParticipantVideoSlot,
        val secondarySlot: CallParticipantVideoSlot
    ) : CallUiEvent()
}
