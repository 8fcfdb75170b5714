// Stand-in for the missing part of the edna chat center SDK: the survey answered with buttons.
package edna.chatcenter.core.models.buttonsSurvey

import edna.chatcenter.core.models.Blocking
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Hidable

class SurveyButtons(
    val type: String?,
    val notification: String?,
    val uuid: String?,
    val content: SurveyContent?,
    val important: Boolean?,
    val messageType: String?,
    override val threadId: Long?,
    override val timeStamp: Long,
) : Hidable, Blocking {
    var read: Boolean? = null
    var isCompleted: Boolean = false
    override var blockInput: Boolean = false
    override val hideAfter: Long?
        get() = content?.hideAfter

    override fun isTheSameItem(otherItem: ChatItem?): Boolean =
        otherItem is SurveyButtons && otherItem.uuid == uuid
}

data class SurveyContent(
    val questions: List<SurveyQuestion>?,
    val hideAfter: Long? = null,
)

/** One question; each button answers with its [SurveyButton.value]. */
open class SurveyQuestion(
    var id: Long?,
    var sendingId: Long?,
    var text: String?,
    var buttons: List<SurveyButton>?,
)

data class SurveyButton(
    val text: String?,
    val value: String?,
)
