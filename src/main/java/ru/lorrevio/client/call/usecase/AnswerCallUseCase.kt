/*
 * Answers an incoming conversation through the given ConversationFactory, identifying the two
 * sides by ParticipantIds built from the opponent id and the signed-in account's user id. The
 * prepared Conversation is handed to the caller's onPrepared. On failure the error is written to
 * the debug log, a separate exception is logged, a call error notice is requested, and only then
 * is onError invoked. The call always starts with video off.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.factory.AnswerCallParams
import ru.ok.android.externcalls.sdk.id.ParticipantId

class AnswerCallUseCase @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val noticeRepository: UniNoticeRepository
) {
    fun answerCall(
        conversationId: String,
        opponentId: Long,
        conversationFactory: ConversationFactory,
        onPrepared: (Conversation) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        conversationFactory.answer {
            this.setConversationId(conversationId)
                .setOpponentId(ParticipantId(opponentId.toString(), false, 0))
                .setMyId(ParticipantId(accountGateway.userId.toString(), false, 0))
                .setOnPrepared(onPrepared)
                .setOnError { error ->
                    this@AnswerCallUseCase.logDebug("Error while try to answer call: " + error)
                    // A fresh exception is logged rather than the SDK error, so the logged entry
                    // names the conversation id that failed.
                    this@AnswerCallUseCase.logException(
                        IllegalStateException(
                            "Failed to answer call id: $conversationId"
                        )
                    )
                    showCallErrorNotice()
                    onError(error)
                }
                .setStartWithVideo(false)
                .build()
        }
    }

    private fun showCallErrorNotice() {
        // When the notice enum entry has a null id, an empty string is passed.
        noticeRepository.fetchNoticeIfNoTimeout(
            noticeId = NoticeId.CALL_COMMUNICATOR_ERROR.id.orEmpty(),
            params = null
        )
    }
}
