/*
 * Declines an incoming call with the same two-step pattern as the busy case, but with reason
 * REJECTED. rejectIncomingCall first suspends on CallController.hangUpCall for the conversation.
 * Whatever that outcome, it then answers through AnswerCallUseCase and hangs up the prepared
 * conversation. Controller errors become a private RejectException, which is caught and logged.
 * The caller therefore returns normally when the reject fails.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.CallController
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.webrtc.HangupReason
import ru.ok.android.webrtc.hangup.HangupParameters

class CancelIncomingCallUseCase @Inject constructor(
    private val callController: CallController,
    private val answerCallUseCase: AnswerCallUseCase
) {

    /**
     * Kept private so only callback-reported failures are caught by rejectIncomingCall. Anything
     * else thrown by hangUpCall escapes after the finally block.
     */
    private class RejectException : Throwable()

    /**
     * The hangup waits for onPrepared. An empty onError means answer failures surface only through
     * AnswerCallUseCase's logging and notice.
     */
    fun answerAndHangupRejected(
        conversationId: String,
        opponentId: Long,
        conversationFactory: ConversationFactory
    ) {
        answerCallUseCase.answerCall(
            conversationId = conversationId,
            opponentId = opponentId,
            conversationFactory = conversationFactory,
            onPrepared = { conversation -> conversation.hangup(HangupParameters(HangupReason.REJECTED, false)) },
            onError = { }
        )
    }

    suspend fun rejectIncomingCall(
        conversationId: String,
        opponentId: Long,
        conversationFactory: ConversationFactory
    ) {
        try {
            rejectCall(
                conversationId = conversationId
            )
        } catch (e: RejectException) {
            logException(e)
        } finally {
            // the call is answered and hung up as rejected whatever the reject result
            answerAndHangupRejected(
                conversationId = conversationId,
                opponentId = opponentId,
                conversationFactory = conversationFactory
            )
        }
    }

    /**
     * suspendCoroutine resumes exactly once from whichever callback the controller calls. The
     * Boolean result is discarded by rejectIncomingCall.
     */
    private suspend fun rejectCall(conversationId: String): Boolean =
        suspendCoroutine { continuation ->
            callController.hangUpCall(conversationId, object : Callbacks.ApiSuccessCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    continuation.resumeWithException(RejectException())
                }

                override fun onSuccess() {
                    continuation.resume(true)
                }
            })
        }

}
