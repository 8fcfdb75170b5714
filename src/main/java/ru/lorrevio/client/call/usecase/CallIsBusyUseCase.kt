/*
 * Turns away an incoming call as busy in two steps. rejectBusyCall first asks CallController to
 * hang up the conversation and suspends until its callback fires. It then answers the call through
 * AnswerCallUseCase and hangs up the prepared conversation with reason BUSY. A failed reject is
 * only logged, never rethrown.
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

class CallIsBusyUseCase @Inject constructor(
    private val callController: CallController,
    private val answerCallUseCase: AnswerCallUseCase
) {

    /**
     * The hangup runs only after the SDK reports the conversation prepared. An answer failure is
     * ignored here, leaving logging and the notice to AnswerCallUseCase.
     */
    fun answerAndHangupBusy(
        conversationId: String,
        opponentId: Long,
        conversationFactory: ConversationFactory
    ) {
        answerCallUseCase.answerCall(
            conversationId = conversationId,
            opponentId = opponentId,
            conversationFactory = conversationFactory,
            onPrepared = { conversation -> conversation.hangup(HangupParameters(HangupReason.BUSY, false)) },
            onError = { }
        )
    }

    /**
     * Any exception other than RejectException still propagates, but only after the finally block
     * has started the answer.
     */
    suspend fun rejectBusyCall(
        conversationId: String,
        opponentId: Long,
        conversationFactory: ConversationFactory
    ) {
        try {
            rejectCall(conversationId = conversationId)
        } catch (e: RejectException) {
            logException(e)
        } finally {
            // the call is answered and hung up as busy whatever the reject result
            answerAndHangupBusy(
                conversationId = conversationId,
                opponentId = opponentId,
                conversationFactory = conversationFactory
            )
        }
    }

    /**
     * Bridges the callback API into a suspend call: onSuccess resumes with true and onError with
     * RejectException. If neither callback fires, the coroutine stays suspended and the answer
     * step never starts.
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

    /**
     * A private type, so the catch in rejectBusyCall only swallows failures reported through the
     * controller callback.
     */
    private class RejectException : Throwable()
}
