/*
 * Switches the quote panel to voice mode. It shows the play/pause button, slider and duration, and
 * hides the header, text and paste control. It then works out the duration of the fragment's file
 * description off the main thread.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QuoteSetVoiceLambda(
    private val holder: ChatFragment.QuoteLayoutHolder,
    private val fragment: ChatFragment
) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        holder.setVisible(true)
        binding.quoteButtonPlayPause.visibility = View.VISIBLE
        binding.quoteSlider.visibility = View.VISIBLE
        binding.quoteDuration.visibility = View.VISIBLE
        binding.quoteHeader.visibility = View.GONE
        binding.quoteText.visibility = View.GONE
        binding.quotePast.visibility = View.GONE
        // The duration is stored in the holder first. The label update and
        // postAttachAudioFile(true) then run together in the main context.
        fragment.coroutineScope.launch(Dispatchers.IO) {
            holder.formattedDuration = holder.getFormattedDuration(fragment.fileDescription)
            withMainContext {
                binding.quoteDuration.text = holder.formattedDuration
                fragment.chatUpdateProcessor.postAttachAudioFile(true)

            }
        }

    }
}
