/*
 * Binds one score row: the title, the description, the points as a number and as a plural-aware
 * label, and a background drawable chosen by the points band.
 */
package ru.lorrevio.client.v3.ui.teamo.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.TeamoScoreItemBinding
import ru.lorrevio.client.model.api.graphql.profile.TeamoScore
import ru.lorrevio.client.v2.view.getViewHolderContext

class TeamoScoreViewHolder(
    private val binding: TeamoScoreItemBinding
) : RecyclerView.ViewHolder(binding.root){

    fun bindScore(score: TeamoScore?) {
        // A null score returns before any view is set, so the row keeps whatever it showed from
        // its last bind.
        score ?: return

        binding.scoreName.text = score.title
        binding.scoreDescription.text = score.description
        binding.frameBg.setBackgroundResource(
            when {
                // Bands: below 30 is bad, above 70 is good, and 30 through 70 is normal. For
                // example, 30 and 70 both get normal_score, and 71 gets good_score.
                score.points < 30 -> R.drawable.bad_score
                score.points > 70 -> R.drawable.good_score
                else -> R.drawable.normal_score
            }
        )
        // Format of scores: "2 scores", "5 scores" etc.
        binding.scoreText.text = getViewHolderContext().resources.getQuantityString(
            R.plurals.plurals_scores, score.points, score.points
        )
        binding.scorePoints.text = "${score.points}"
    }
}
