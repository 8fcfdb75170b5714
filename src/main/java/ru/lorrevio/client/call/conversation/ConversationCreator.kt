/*
 * Starts or answers a call through the SDK and hands the resulting Conversation to
 * ConversationHolder. startCall picks the use case by CallParams type and passes it the factory
 * and two callbacks. On success the conversation is initialized, connected and attached. On
 * failure the error is logged and reported, and any held conversation is released.
 */
package ru.lorrevio.client.call.conversation

import javax.inject.Inject
import ru.lorrevio.client.call.ConversationFactoryProvider
import ru.lorrevio.client.call.usecase.AnswerCallUseCase
import ru.lorrevio.client.call.usecase.MakeCallUseCase
import ru.lorrevio.client.v2.utils.logException
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.ConversationFactory

class ConversationCreator @Inject constructor(
    private val makeCallUseCase: MakeCallUseCase,
    private val answerCallUseCase: AnswerCallUseCase,
    private val conversationFactoryProvider: ConversationFactoryProvider,
    private val conversationHolder: ConversationHolder

) {

    /**
     * Created once per instance at construction, so building a ConversationCreator also runs the
     * global logger and factory setup in ConversationFactoryProvider.
     */
    val conversationFactory: ConversationFactory = conversationFactoryProvider.createConversationFactory()

    private suspend fun startOutgoingCall(params: CallParams.Outgoing): Boolean {
        return makeCallUseCase(
            params.opponentId,
            conversationFactory,
            ::onCallPrepared,
            ::onCallPreparingError
        )
    }

    private fun answerIncomingCall(params: CallParams.Incoming): Boolean {
        answerCallUseCase.answerCall(
            params.conversationId,
            params.opponentId,
            conversationFactory,
            ::onCallPrepared,
            ::onCallPreparingError
        )
        // Answering reports true unconditionally; the real outcome arrives only through the two
        // callbacks.
        return true
    }

    private fun onCallPrepared(conversation: Conversation) {
        conversation.initAndConnect()
        conversationHolder.attachConversation(conversation)
    }

    private fun onCallPreparingError(error: Throwable) {
        logException(error)
        onCallFailed(error)
    }

    /**
     * A null error skips logging and the error report but still releases the conversation.
     */
    private fun onCallFailed(withError: Throwable?) {
        if (withError != null) {
            logException(withError)
            conversationHolder.clearParticipants()
        }
        conversationHolder.releaseConversation()
    }

    suspend fun startCall(params: CallParams): Boolean {
        return when (params) {
            is CallParams.Outgoing -> startOutgoingCall(params)
            is CallParams.Incoming -> answerIncomingCall(params)
        }
    }
}
