/*
 * Ends the current call in two places. First it tells the server through CallController, whose
 * callback only logs the outcome, and then it hangs up the SDK conversation itself. Nothing
 * happens when there is no conversation or it is already destroyed.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.CallController
import ru.ok.android.webrtc.HangupReason
import ru.ok.android.webrtc.hangup.HangupParameters

class HangUpUseCase @Inject constructor(
    private val callController: CallController,
) {
    fun hangUp(conversation: CurrentConversation) {
        // Both flags are read up front, so the destroyed check and the hangup reason reflect the
        // state from before either hangup call.
        val hasReady = conversation.hasReadyConversation
        val destroyed = conversation.isDestroyed()
        conversation.conversation?.takeIf { !destroyed }?.let {
            hangUpCall(it.conversationId)
            // A conversation that never became ready ends as CANCELED, and a ready one ends as
            // HUNGUP.
            val reason = if (!hasReady) HangupReason.CANCELED else HangupReason.HUNGUP
            val hangupParams = HangupParameters(reason, false)
            it.hangup(hangupParams)
        }
    }

    private fun hangUpCall(conversationId: String) {
        callController.hangUpCall(
            conversationId,
            object : Callbacks.ApiSuccessCallback {
                override fun onSuccess() {
                    this@HangUpUseCase.logTrace("hangup call $conversationId success")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    this@HangUpUseCase.logTrace("hangup call $conversationId error")
                }
            })
    }
}
