/*
 * Translates a hangup reason received over signaling into the SDK's ConversationEndReason, with
 * null giving null. Unlike HangupReasonMapper, it covers ANOTHER_DEVICE, KILLED and BANNED, and
 * has no obsolete-client or service-unavailable case.
 */
package ru.ok.android.webrtc.events.destroy

import kotlin.jvm.JvmStatic
import ru.ok.android.externcalls.sdk.events.end.ConversationEndReason
import ru.ok.android.webrtc.signaling.hangup.SignalingHangupReason

object SignalingCallEndMapper {

    @JvmStatic
    fun getCallEndReason(hangupReason: SignalingHangupReason?) : ConversationEndReason? {
        // Every constant plus null is listed with no else branch, so adding a
        // SignalingHangupReason forces a mapping here.
        return when (hangupReason) {
            null -> null
            SignalingHangupReason.CANCELED -> ConversationEndReason.Canceled
            SignalingHangupReason.REJECTED -> ConversationEndReason.Rejected
            SignalingHangupReason.HUNGUP -> ConversationEndReason.Hangup
            SignalingHangupReason.MISSED -> ConversationEndReason.Missed
            SignalingHangupReason.TIMEOUT -> ConversationEndReason.SignalingTimeout
            SignalingHangupReason.BUSY -> ConversationEndReason.Busy
            // The Error's message says the server closed the call, which tells it apart from the
            // local mapper's "Call error".
            SignalingHangupReason.FAILED -> ConversationEndReason.Error(RuntimeException("Closed by the server error"))
            SignalingHangupReason.REMOVED -> ConversationEndReason.RemovedFromCall
            SignalingHangupReason.ANOTHER_DEVICE -> ConversationEndReason.AcceptedOnAnotherDevice
            SignalingHangupReason.KILLED -> ConversationEndReason.EndedForAll
            SignalingHangupReason.CALL_TIMEOUT -> ConversationEndReason.CallTimeout
            SignalingHangupReason.BANNED -> ConversationEndReason.Banned
        }
    }
}
