/*
 * Updates the quote's duration label and slider to a playback progress value, logging each update.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.views.formatAsDuration

internal class QuoteUpdateProgressLambda(val progress: Int) : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        LoggerEdna.info("updateProgress: $progress")
        binding.quoteDuration.text = progress.formatAsDuration()
        // The value is clamped to valueTo so that progress past the slider's maximum pins it at
        // the end. For example, 130 with a valueTo of 120 sets 120.
        binding.quoteSlider.value = progress.toFloat().coerceAtMost(binding.quoteSlider.valueTo)
    }
}
