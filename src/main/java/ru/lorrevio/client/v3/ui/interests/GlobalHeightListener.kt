/*
 * Sets the flow layout's collapsed height limit to 30% of the root view's height, using the first
 * layout pass after the view is measured.
 */
package ru.lorrevio.client.v3.ui.interests

import android.view.ViewTreeObserver

import ru.lorrevio.client.databinding.InterestsBinding
import unnamed.MathUtils

class GlobalHeightListener(private val binding: InterestsBinding)
    : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener removes itself before doing any work, so it runs only once and later
        // layouts do not reset the limit.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val height = binding.root.measuredHeight
        // For example, a 1000 px root gives 300.0, which is then passed to MathUtils.round.
        binding.interestsContainer.maxCollapsedHeight = MathUtils.round(height * 0.3)
    }
}
