/*
 * One-off call screen events: exit, a mute state change, or a permission request tied to a
 * CallAction.
 */
package ru.lorrevio.client.v3.ui.call.model

import ru.lorrevio.client.v3.ui.call.CallAction

sealed class CallSideEffect {
    data object Exit : CallSideEffect()
    data class OnMuteChanged(val isMuted: Boolean) : CallSideEffect()
    data class AskPermission(val action: CallAction, val permission: String) : CallSideEffect()
}
