/*
 * Returns the quote audio controls to their start state, with the holder's formatted duration
 * shown, the slider disabled at zero and player updates accepted again.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece

internal class QuoteProgressResetter(private val holder: ChatFragment.QuoteLayoutHolder, private val fragment: ChatFragment) : Function1<EccFragmentChatBinding, Unit> {
    override fun invoke(binding: EccFragmentChatBinding) {
        binding.quoteDuration.text = holder.formattedDuration
        holder.ignorePlayerUpdates = false
        binding.quoteSlider.setEnabled(false)
        binding.quoteSlider.setValue(0f)
        val context = fragment.context
        // The play/pause button is restyled from the chat flow theme only while the fragment has a
        // context.
        if (context != null) fragment.chatController.viewFabric.apply(ViewWorkPiece(binding.quoteButtonPlayPause, getFlows(context).chatFlow.quotePlayPauseButton))
    }
}
