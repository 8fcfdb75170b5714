/*
 * Translates a local HangupReason into the SDK's ConversationEndReason and passes null through as
 * null.
 */
package ru.ok.android.webrtc.events.destroy

import kotlin.jvm.JvmStatic
import ru.ok.android.externcalls.sdk.events.end.ConversationEndReason
import ru.ok.android.webrtc.HangupReason
import ru.ok.android.webrtc.model.exception.ServiceUnavailableException

object HangupReasonMapper {

    @JvmStatic
    fun getCallEndReason(hangupReason: HangupReason?) : ConversationEndReason? {
        // The when has no else branch, so a new HangupReason constant stops this compiling until
        // it is mapped here.
        return when (hangupReason) {
            null -> null
            HangupReason.TIMEOUT -> ConversationEndReason.SignalingTimeout
            HangupReason.BUSY -> ConversationEndReason.Busy
            HangupReason.MISSED -> ConversationEndReason.Missed
            HangupReason.REJECTED -> ConversationEndReason.Rejected
            // A failure carries a fresh RuntimeException with a fixed message, so no underlying
            // cause reaches the caller.
            HangupReason.FAILED -> ConversationEndReason.Error(RuntimeException("Call error"))
            HangupReason.HUNGUP -> ConversationEndReason.Hangup
            HangupReason.CANCELED -> ConversationEndReason.Canceled
            HangupReason.CALL_TIMEOUT -> ConversationEndReason.CallTimeout
            HangupReason.REMOVED -> ConversationEndReason.RemovedFromCall
            // ObsoleteClient is built with null, so no extra detail is attached.
            HangupReason.OBSOLETE_CLIENT -> ConversationEndReason.ObsoleteClient(null)
            // Service unavailability has no end reason of its own and is reported as an Error
            // wrapping a ServiceUnavailableException.
            HangupReason.SERVICE_UNAVAILABLE -> ConversationEndReason.Error(ServiceUnavailableException())
        }
    }
}
