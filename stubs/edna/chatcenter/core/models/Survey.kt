// Stand-in for the missing part of the edna chat center SDK: the rating survey and its question.
package edna.chatcenter.core.models

import edna.chatcenter.core.models.buttonsSurvey.SurveyQuestion

class Survey(
    var uuid: String?,
    var text: String?,
    var sendingId: Long,
    var questions: ArrayList<QuestionDTO>?,
    override var hideAfter: Long?,
    override var timeStamp: Long,
    displayMessage: Boolean,
    var sentState: MessageStatus?,
    var read: Boolean?,
) : Hidable, Blocking {
    var isDisplayMessage: Boolean = displayMessage
    override var blockInput: Boolean = false

    /** A survey is done once its first question has a rate. */
    val isCompleted: Boolean
        get() = questions?.firstOrNull()?.rate != null && sentState != MessageStatus.FAILED

    override fun isTheSameItem(otherItem: ChatItem?): Boolean =
        otherItem is Survey && otherItem.sendingId == sendingId
}

/** A question of a rating survey; [rate] is the client's answer. */
class QuestionDTO : SurveyQuestion(null, null, null, null) {
    var correlationId: String? = null
    var rate: Int? = null
    var scale: Int = 0
    var simple: Boolean = false
    var phraseTimeStamp: Long = 0
    var displayText: String? = null
    var clientCommentThreshold: Int? = null
}
