/*
 * Sets the quote play/pause icon to the playing or paused drawable from the chat flow.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.setImageResourceFromFlow

internal class QuoteUpdateIsPlayingLambda(
    private val isPlaying: Boolean,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        // This resolves to null when the fragment has no context or no chat flow, and then no icon
        // is set. The icon goes through fragment.binding, which may itself be null.
        val drawableResId = fragment.context?.let {
            it.getFlows()?.chatFlow
                ?.let { flow ->
                    if (isPlaying) {
                        flow.quotePlayPausePlayingStateButton
                    } else {
                        flow.quotePlayPauseButton
                    }
                }
        }
        drawableResId?.let { fragment.binding?.quoteButtonPlayPause?.setImageResourceFromFlow(it) }

    }
}
