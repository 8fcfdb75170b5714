/*
 * Sends one picked file as a single user message, together with the fragment's current campaign
 * context, quote and typed text.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.CampaignMessage
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.Quote
import edna.chatcenter.core.models.UpcomingUserMessage

import kotlinx.coroutines.CoroutineScope

internal class PickedMediaMessageSender(
    private val chatFragment: ChatFragment,
    private val fileDescription: FileDescription
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // Stores the file on the fragment before the message is built and sent.
        chatFragment.setFileDescription(fileDescription)
        val message = UpcomingUserMessage(
            fileDescription = fileDescription,
            campaignContext = chatFragment.campaignMessage,
            quote = chatFragment.mQuote,
            text = chatFragment.inputTextObservable.value.trim { it <= ' ' },
            false
        )

        chatFragment.sendMessage(listOf(message))
    }
}
