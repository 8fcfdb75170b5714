/*
 * Sets the holder's ignorePlayerUpdates flag while the user drags the quote slider and clears it
 * when the finger lifts.
 */
package edna.chatcenter.ui.visual.fragments

import com.google.android.material.slider.Slider

class QuoteSliderTouchListener(private val holder: ChatFragment.QuoteLayoutHolder) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        holder.ignorePlayerUpdates = true
    }

    override fun onStopTrackingTouch(slider: Slider) {
        holder.ignorePlayerUpdates = false
    }

}
