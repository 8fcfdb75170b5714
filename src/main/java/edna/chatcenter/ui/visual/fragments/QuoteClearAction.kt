/*
 * Clears the quote panel: empties and hides it, drops the fragment's quoted, campaign and file
 * references, resets progress and any playing preview, deselects the chosen item and posts that no
 * audio file is attached.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding

internal class QuoteClearAction(private val holder: ChatFragment.QuoteLayoutHolder, private val fragment: ChatFragment) :
        Function1<EccFragmentChatBinding, Unit> {

    override fun invoke(binding: EccFragmentChatBinding) {
        binding.quoteHeader.text = ""
        binding.quoteText.text = ""
        holder.setVisible(false)
        fragment.mQuote = null
        fragment.campaignMessage = null
        fragment.fileDescription = null
        holder.resetProgress()
        if (fragment.isPreviewPlaying()) fragment.fdMediaPlayer?.reset()
        fragment.unChooseItem()
        fragment.chatUpdateProcessor.postAttachAudioFile(false)
    }

}
