/*
 * Sends one file message: records the file description on the fragment, then submits a single
 * upcoming message with the file, campaign message, quote and input text.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.UpcomingUserMessage
import kotlinx.coroutines.CoroutineScope

internal class ImageSendAction(
    private val fragment: ChatFragment,
    private val fileDescription: FileDescription
) : (CoroutineScope) -> Unit {
    override fun invoke(coroutineScope: CoroutineScope) {
        fragment.setFileDescription(fileDescription)
        // The caption is the input text with leading and trailing characters at or below space
        // removed.
        fragment.sendMessage(
            listOf(
                UpcomingUserMessage(
                    fileDescription, fragment.campaignMessage, fragment.mQuote,
                    fragment.inputTextObservable.value.trim { it <= ' ' }, false
                )
            )
        )
    }
}
