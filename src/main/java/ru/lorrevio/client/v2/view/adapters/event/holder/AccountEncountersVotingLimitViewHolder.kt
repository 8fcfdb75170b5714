/*
 * Shows a daily voting limit card in a list, either as votes left with a proportional progress bar
 * or, once the limit is reached, as a countdown to renewal. bind picks the state by comparing
 * votes made with the daily limit, switches the two groups of views, and in the reached state
 * draws the countdown and starts the timer. Each tick of the timer calls updateRenewalText, which
 * reads the limits stored by the last bind. bind calls stopTimer first, so a reused holder never
 * keeps an older countdown going.
 */
package ru.lorrevio.client.v2.view.adapters.event.holder

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.graphql.account.IAccountEncounterVotingLimits
import ru.lorrevio.client.util.Timer
import ru.lorrevio.client.v2.view.getFormattedString
import ru.lorrevio.client.databinding.VotingLimitBinding
import unnamed.VotingLimitDetails
import unnamed.ViewUtils

class AccountEncountersVotingLimitViewHolder(
    private val binding: VotingLimitBinding,
    private val onActivateVipClick: () -> Unit,
    private val onVotingLimitClick: (limitReached: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Limits from the last bind that had data; each timer tick reads them, so the countdown
     * follows the item shown now.
     */
    private var votingLimits: IAccountEncounterVotingLimits? = null
    /**
     * Result of the last bind, passed to the root click callback.
     */
    private var limitReached = false

    // Refreshes the countdown every second while it is shown, otherwise stops itself
    private val timer = Timer(tickDurationMillis = 1000L, startDelay = 0L, tickListener = {
        if (ViewUtils.isVisible(binding.renewalTimer)) {
            updateRenewalText()
        } else {
            stopTimer()
        }
    })

    init {
        binding.activateVipButton.setOnClickListener {
            onActivateVipClick()
        }
        binding.root.setOnClickListener {
            onVotingLimitClick(limitReached)
        }
    }

    fun bind(votingLimitDetails: VotingLimitDetails?) {
        val resources = itemView.resources
        // Null details or null limits leave the holder as it was, including a running timer and
        // the old texts.
        val votingLimits = votingLimitDetails?.limits ?: return
        this.votingLimits = votingLimits
        // Stops any countdown from a previous bind before deciding whether a new one is needed.
        stopTimer()
        // Equal counts count as reached, e.g. 10 votes made with a limit of 10.
        limitReached = (votingLimits.numberOfVotesMade >= votingLimits.dailylimit)

        if (limitReached) {
            binding.renewalTimer.visibility = View.VISIBLE
            binding.limitReachedTitle.visibility = View.VISIBLE
            binding.limitReachedMessage.visibility = View.VISIBLE
            // Drawn once now so the text is current before the first tick.
            updateRenewalText()
            timer.start()

            binding.progressContainer.visibility = View.GONE
            binding.votesLeft.visibility = View.GONE
            binding.votesLimitTitle.visibility = View.GONE
            binding.votesLimitDescription.visibility = View.GONE
        } else {
            binding.progressContainer.visibility = View.VISIBLE
            binding.votesLeft.visibility = View.VISIBLE
            binding.votesLimitTitle.visibility = View.VISIBLE
            binding.votesLimitDescription.visibility = View.VISIBLE

            // For example, a limit of 10 with 3 votes made gives 7 left.
            val votesLeft = votingLimits.dailylimit - votingLimits.numberOfVotesMade
            binding.votesLeft.text = resources.getFormattedString(
                R.string.n_votes_left,
                "count" to votesLeft
            )
            // The weights split the progress row in proportion: with 3 made and 7 left, the done
            // part gets 3/10 of the space.
            binding.progressDone.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = votingLimits.numberOfVotesMade.toFloat()
            }
            binding.progressUndone.updateLayoutParams<LinearLayout.LayoutParams> {
                weight = votesLeft.toFloat()
            }
            // With the timer view hidden, a tick that still arrives stops the timer.
            binding.renewalTimer.visibility = View.GONE
            binding.limitReachedTitle.visibility = View.GONE
            binding.limitReachedMessage.visibility = View.GONE
        }
    }

    fun stopTimer() {
        timer.reset()
    }

    fun updateRenewalText() {
        // Local copy of the mutable property so the null check can smart-cast it.
        val votingLimits = votingLimits
        if (votingLimits == null) {
            binding.renewalTimer.visibility = View.GONE
            return
        }

        // Whole seconds elapsed since the limits were received are taken off the stored renewal
        // time: 3600 seconds with 1500 ms elapsed gives 3600 - 1 = 3599.
        val renewalTimeTotalSeconds = votingLimits.limitRenewalInSeconds - (
                System.currentTimeMillis() - votingLimits.limitRenewalTimeReceivedInMs
                ) / 1000L
        // Once renewal time has passed, zeros are shown rather than negative parts, and the timer
        // keeps ticking.
        if (renewalTimeTotalSeconds < 0) {
            binding.renewalTimer.text = "00:00:00"
            return
        }

        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
        // padStart only pads, so 100 hours or more prints three digits.
        val renewalHours = renewalTimeTotalSeconds / 3600
        val renewalMinutes = (renewalTimeTotalSeconds - renewalHours * 3600) / 60
        val renewalSeconds = (renewalTimeTotalSeconds - renewalHours * 3600) - renewalMinutes * 60

        binding.renewalTimer.text = "${renewalHours.toString().padStart(2, '0')}:${
            renewalMinutes.toString().padStart(2, '0')
        }:${renewalSeconds.toString().padStart(2, '0')}"
    }
}
