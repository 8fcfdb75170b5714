package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope

/**
 * Action to add a voice message preview to the chat.
 *
 * @param fd The [FileDescription] of the voice message to add.
 */
internal class AddVoiceMessagePreviewAction(

    private val fragment: ChatFragment,
    private val fd: FileDescription

) : (CoroutineScope) -> Unit {

    /**
     * Invoke the action to add a voice message preview to the chat.
     *
     * @param withMainContext The [CoroutineScope] the action runs in.
     */
    override fun invoke(withMainContext: CoroutineScope) {

        // The file description is set before the quote layout switches to voice.
        fragment.setFileDescription(fd)
        // With no quote layout holder, only the file description is stored.
        fragment.quoteLayoutHolder?.setVoice()
    }
}
