/*
 * A predicate that keeps questions whose correlationId equals the stored sending id.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.models.QuestionDTO

private class CorrelatedQuestionFilter(
    private val questionSendingId: String?
) : Function1<QuestionDTO, Boolean> {
    override fun invoke(question: QuestionDTO): Boolean {
        // Kotlin == is null-safe, so a null sending id matches only questions with a null
        // correlationId.
        return question.correlationId == this.questionSendingId
    }
}
