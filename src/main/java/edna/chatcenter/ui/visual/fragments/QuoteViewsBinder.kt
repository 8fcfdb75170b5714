/*
 * Wires the quote panel's controls to the fragment and holder. The clear button clears the holder,
 * and play/pause toggles playback of the attached voice file. The slider seeks the player, with a
 * touch listener marking drags and a voice-time label formatter. Themes are applied last through
 * the holder.
 */
package edna.chatcenter.ui.visual.fragments

import android.view.View
import com.google.android.material.slider.Slider
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.views.VoiceTimeLabelFormatter

internal class QuoteViewsBinder(private val holder: ChatFragment.QuoteLayoutHolder, private val fragment: ChatFragment) : Function1<EccFragmentChatBinding, Unit> {

    private fun clearQuote(holder: ChatFragment.QuoteLayoutHolder, it: View) = holder.clear()

    private fun togglePlayPause(fragment: ChatFragment, holder: ChatFragment.QuoteLayoutHolder, it: View) {
        // Only a voice-message attachment is toggled; with no player, no file or any other file
        // type the tap does nothing.
        if (fragment.fdMediaPlayer != null && fragment.fileDescription != null && fragment.fileUtils.isVoiceMessage(
                fragment.fileDescription!!
            )
        ) {
            fragment.fdMediaPlayer?.processPlayPause(fragment.fileDescription!!)
            val player = fragment.fdMediaPlayer?.mediaPlayer
            // The holder is re-initialised from the player's duration, position and playing state
            // so the panel matches the toggled playback.
            if (player != null) holder.init(player.duration, player.currentPosition, player.isPlaying)

        }

    }

    override fun invoke(binding: EccFragmentChatBinding) {
        binding.quoteClear.setOnClickListener { view -> clearQuote(holder, view) }
        binding.quoteButtonPlayPause.setOnClickListener { view -> togglePlayPause(fragment, holder, view) }
        binding.quoteSlider.addOnChangeListener { slider, value, fromUser -> seekOnUserChange(fragment, slider, value, fromUser) }
        binding.quoteSlider.addOnSliderTouchListener(QuoteSliderTouchListener(holder))
        binding.quoteSlider.setLabelFormatter(VoiceTimeLabelFormatter())
        holder.applyThemes()
    }

    companion object {

        private fun seekOnUserChange(fragment: ChatFragment, slider: Slider?, value: Float, fromUser: Boolean) {
            // Only user moves seek, so programmatic setValue calls do not; the float is truncated
            // for MediaPlayer.seekTo, e.g. 1500.7 seeks to 1500.
            if (fromUser) fragment.fdMediaPlayer?.mediaPlayer?.let { it.seekTo(value.toInt()) }
        }

    }


}
