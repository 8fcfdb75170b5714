/*
 * Makes independent copies of feedback items (Survey and SurveyButtons) and derives identity and
 * rating data from them. Copying a list sends each item to deepCopyForFeedbackOrNull. That
 * function picks a builder by type, and the builder rebuilds the item and its questions field by
 * field; every other ChatItem is dropped. feedbackKeyOrNull reduces a survey item to a FeedbackKey
 * taken from its first question, and the Survey accessors read or write that same first question.
 */
package edna.chatcenter.ui.visual.extensions

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.QuestionDTO
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import edna.chatcenter.core.models.buttonsSurvey.SurveyContent
import edna.chatcenter.core.models.buttonsSurvey.SurveyQuestion

/**
 * Items that are not feedback are dropped, so [Survey, text message, SurveyButtons] gives a
 * two-item list, and an empty input gives an empty list.
 */
internal fun List<ChatItem>.deepCopyForFeedback(): List<ChatItem> =
    mapNotNull { item -> item.deepCopyForFeedbackOrNull() }.toList()

internal fun ChatItem.deepCopyForFeedbackOrNull(): ChatItem? {
    return when (this) {
        is Survey -> deepCopySurvey(this)
        is SurveyButtons -> deepCopySurveyButtons(this)
        else -> null
    }
}

/**
 * Questions are rebuilt one by one into a new ArrayList, and a null list stays null. A null read
 * flag becomes false. blockInput is set after construction because it is not a constructor
 * argument.
 */
private fun deepCopySurvey(original: Survey): Survey = Survey(
    uuid = original.uuid,
    text = original.text,
    sendingId = original.sendingId,
    questions = original.questions?.map { deepCopyQuestion(it) }?.let { ArrayList(it) },
    hideAfter = original.hideAfter,
    timeStamp = original.timeStamp,
    displayMessage = original.isDisplayMessage,
    sentState = original.sentState,
    read = original.read ?: false,
).apply { blockInput = original.blockInput }

/**
 * Builds a fresh QuestionDTO through its setters; buttons is assigned from the original and is not
 * rebuilt element by element here.
 */
private fun deepCopyQuestion(original: QuestionDTO): QuestionDTO = QuestionDTO().apply {
    id = original.id
    sendingId = original.sendingId
    text = original.text
    buttons = original.buttons
    correlationId = original.correlationId
    rate = original.rate
    scale = original.scale
    simple = original.simple
    phraseTimeStamp = original.phraseTimeStamp
    displayText = original.displayText
    clientCommentThreshold = original.clientCommentThreshold
}

/**
 * Only the questions inside content are rebuilt; the other content fields come through the
 * data-class copy, and a null content stays null.
 */
private fun deepCopySurveyButtons(original: SurveyButtons): SurveyButtons {
    return SurveyButtons(
        type = original.type,
        notification = original.notification,
        uuid = original.uuid,
        content = original.content?.let { content: SurveyContent ->
            content.copy(
                questions = content.questions?.map { deepCopySurveyQuestion(it) },
            )
        },
        important = original.important,
        messageType = original.messageType,
        threadId = original.threadId,
        timeStamp = original.timeStamp,
    ).apply {
        // read and isCompleted are assigned after construction, so they must be copied here or the
        // copy would carry their defaults.
        read = original.read
        isCompleted = original.isCompleted
    }
}

/**
 * A QuestionDTO keeps its subtype and extra fields by going through deepCopyQuestion; any other
 * SurveyQuestion is rebuilt with only id, sendingId, text and buttons.
 */
private fun deepCopySurveyQuestion(original: SurveyQuestion): SurveyQuestion = when (original) {
    is QuestionDTO -> deepCopyQuestion(original)
    else -> SurveyQuestion(
        id = original.id,
        sendingId = original.sendingId,
        text = original.text,
        buttons = original.buttons,
    )
}

/**
 * Returns null for any item that is neither a Survey nor a SurveyButtons.
 */
internal fun ChatItem.feedbackKeyOrNull(): FeedbackKey? {
    return when (this) {
        is Survey -> {
            // Only the first question identifies the survey; if there are no questions, questionId
            // and correlationId are null.
            val question = questions?.firstOrNull()
            FeedbackKey(
                kind = FeedbackKey.Kind.SURVEY,
                uuid = uuid,
                sendingId = sendingId,
                questionId = question?.id,
                correlationId = question?.correlationId,
            )
        }

        is SurveyButtons -> {
            // Here sendingId comes from the first question rather than from the item, and
            // correlationId is always null.
            val question = content?.questions?.firstOrNull()
            FeedbackKey(
                kind = FeedbackKey.Kind.BUTTON_SURVEY,
                uuid = uuid,
                sendingId = question?.sendingId,
                questionId = question?.id,
                correlationId = null,
            )
        }

        else -> null
    }
}

/**
 * These Survey helpers look only at the first question and return null when questions is null or
 * empty.
 */
internal fun Survey.getClientCommentThresholdOrNull(): Int? = questions?.firstOrNull()?.clientCommentThreshold

internal fun Survey.getDisplayTextOrNull(): String? = questions?.firstOrNull()?.displayText

internal fun Survey.getUiRatingOrNull(): Int? = questions?.firstOrNull()?.rate

/**
 * Does nothing when there is no first question.
 */
internal fun Survey.setUiRating(uiRating: Int?) {
    questions?.firstOrNull()?.rate = uiRating
}
