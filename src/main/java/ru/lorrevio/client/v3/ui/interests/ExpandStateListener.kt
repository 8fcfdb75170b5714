/*
 * Shows or hides the interests close buttons when the flow layout reports a new expand state. It
 * passes the current scroll offset to the fragment so the fragment can pick which button to show.
 */
package ru.lorrevio.client.v3.ui.interests

import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v3.mvp.interests.widget.InterestsFlowLayout

import ru.lorrevio.client.databinding.InterestsBinding

class ExpandStateListener(
    private val binding: InterestsBinding,
    private val fragment: InterestsFragment
) : InterestsFlowLayout.OnExpandChangedListener {
    override fun onExpandChanged(newState: Int) {
        // State 0 hides both close containers, and state 1 repositions them. Any other value is
        // ignored.
        if (newState == 0){
            binding.otterCloseInterestsContainer.hide()
            binding.innerCloseInterestsContainer.hide()
        } else if (newState == 1){
            fragment.updateCloseContainers(binding.scrollView.scrollY)
        }
    }
}
