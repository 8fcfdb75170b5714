/*
 * A predicate that keeps questions whose correlationId differs from the stored sending id.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.models.QuestionDTO

private class UncorrelatedQuestionFilter(
    private val questionSendingId: String?
) : Function1<QuestionDTO, Boolean> {
    override fun invoke(question: QuestionDTO): Boolean {
        // The negation of the correlated filter, so a null sending id keeps only questions that
        // have a correlationId.
        return question.correlationId != this.questionSendingId
    }
}
