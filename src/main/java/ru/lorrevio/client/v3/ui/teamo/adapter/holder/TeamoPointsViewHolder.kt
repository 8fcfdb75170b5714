/*
 * Binds the compatibility points row. When isOwnProfile is true, it hides the label, the value and
 * the title and returns early. Otherwise it shows them, with the points as a plain number and as a
 * plural-aware label.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.TeamoPointsItemBinding
import ru.lorrevio.client.v2.view.getViewHolderContext
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show

class TeamoPointsViewHolder(
    private val binding: TeamoPointsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPoints(isOwnProfile: Boolean, points: Int) {
        binding.backgroundImage.clipToOutline = true

        if (isOwnProfile) {
            binding.pointsText.setGone()
            binding.pointsValue.setGone()
            binding.title.setGone()
            return
        }

        // The views are shown again here because a recycled holder may have been hidden by an
        // earlier own-profile bind.
        binding.pointsText.show()
        binding.pointsValue.show()
        binding.title.show()

        // Set score title with plural units like "2 scores", "5 scores" etc
        binding.pointsText.text =
            getViewHolderContext().resources.getQuantityString(
                R.plurals.plurals_scores,
                points,
                points
            )
        binding.pointsValue.text = points.toString()
    }
}
