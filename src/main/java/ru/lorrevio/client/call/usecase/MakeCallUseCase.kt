/*
 * Starts an outgoing audio call. It first suspends on CallController to get an authorization
 * payload, running on the default dispatcher. It then has the SDK ConversationFactory place the
 * call with that payload and both participant ids. Readiness and later SDK errors reach the caller
 * only through the onPrepared and onError lambdas.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.withContext

import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.CallController
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.id.ParticipantId

class MakeCallUseCase @Inject constructor(
    private val callController: CallController,
    private val accountGateway: IAccountGateway,
    private val noticeRepository: UniNoticeRepository,
    private val scopes: Scopes,
) {
    /**
     * Returns true once the call is handed to the factory, which does not mean it connected. It
     * returns false only when authorization fails. Other exceptions propagate to the caller.
     */
    suspend operator fun invoke(
        opponentId: Long,
        conversationFactory: ConversationFactory,
        onPrepared: (Conversation) -> Unit,
        onError: (Throwable) -> Unit,
    ): Boolean {
        return try {
            val payload = withContext(scopes.defaultDispatcher) {
                requestPayload(opponentId)
            }
            // Both ids are sent as decimal strings with the same false and 0 arguments, and the
            // call starts with video off.
            conversationFactory.call { params ->
                params.setPayload(payload)
                    .setOpponentId(ParticipantId(opponentId.toString(), false, 0))
                    .setMyId(ParticipantId(accountGateway.userId.toString(), false, 0))
                    .setOnPrepared { onPrepared(it) }
                    .setOnError { throwable ->
                        logDebug("Error while try to call: $throwable")
                        logException(IllegalStateException("Failed to invoke call"))
                        // An SDK error also requests a call-error notice, only if its timeout
                        // allows, before the caller's onError runs.
                        notifyCallError()
                        onError(throwable)
                    }
                    .setStartWithVideo(false)
                    .build()
            }
            true
        } catch (e: InitCallException) {
            false
        }
    }

    /**
     * Wraps the callback API in a coroutine. A successful authorization resumes with the payload,
     * and an error resumes with InitCallException, which invoke turns into false.
     */
    private suspend fun requestPayload(opponentId: Long) = suspendCoroutine { continuation ->
        callController.authorizeCall(opponentId, object : Callbacks.CallsAuthorizeCallback {
            override fun onCallsAuthorized(payload: String) {
                continuation.resume(payload)
            }

            override fun onError(error: ProcessErrorInfo?) {
                this@MakeCallUseCase.logDebug("ERROR while get payload")
                continuation.resumeWithException(InitCallException())
            }
        })
    }

    private fun notifyCallError() {
        noticeRepository.fetchNoticeIfNoTimeout(NoticeId.CALL_COMMUNICATOR_ERROR.id.orEmpty(), null)
    }
}
