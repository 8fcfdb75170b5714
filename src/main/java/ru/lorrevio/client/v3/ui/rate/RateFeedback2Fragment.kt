/*
 * Collects a star rating and a free-text comment for a feedback topic and passes them to the
 * rate-app view model. The Route puts the event source and the chosen topic id into the arguments.
 * The view model is created lazily and reads the event source from those arguments, and sending
 * reads the topic id from them again. The binding exists only between onCreateView and
 * onDestroyView. The rating field is the one piece of state shared by the star taps, the send
 * button and the send call.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import ru.lorrevio.client.databinding.FragmentRateFeedback2Binding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

/**
 * Second feedback screen: the user gives a star rating and a comment on the topic chosen on
 * [RateFeedback1Fragment]; sending posts the feedback and opens the thanks screen.
 */
class RateFeedback2Fragment : MvpFragment() {

    class Route(
        private val eventSource: CoubstatEventSource,
        private val topicId: Int
    ) : FragmentRoute() {

        /**
         * Builds a new Bundle on every read. The with block brings the Bundle extension properties
         * of RateFragmentBundleOptions into scope, and the labels tell the bundle's properties
         * apart from the Route's fields of the same names.
         */
        override val arguments get() = Bundle().apply {
            with(RateFragmentBundleOptions) {
                this@apply.eventSource = this@Route.eventSource
                this@apply.choosenTopicId = this@Route.topicId
            }
        }

        override fun createFragment() = RateFeedback2Fragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the listeners keep the local copy taken in
     * onViewCreated instead.
     */
    private var binding: FragmentRateFeedback2Binding? = null

    /**
     * First touched in onSendClicked. Creating it calls requireArguments, which throws if the
     * fragment has no arguments.
     */
    private val viewModel by lazy { createViewModel() }

    // The number of stars tapped, 0 until the user picks one
    private var rating = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateFeedback2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when there is no binding; the listeners below capture this local value.
        val binding = binding ?: return
        // The child at index i sets rating i + 1; for example, the third star gives rating 3,
        // which selects children 0 to 2.
        binding.layoutStars.children.forEachIndexed { index, star ->
            star.setOnClickListener { updateRating(binding, index + 1) }
        }
        // Re-applies the rating kept in the field, so a rebuilt view shows the same stars and
        // send-button state.
        updateRating(binding, rating)
        binding.description.doAfterTextChanged { updateCounter(binding) }
        // Sets the counter once for text that is already in the field, since the listener only
        // fires on later edits.
        updateCounter(binding)
        binding.btnSend.setOnClickListener { onSendClicked(binding) }
        binding.btnBack.setOnClickListener { navigationRouter?.goBack() }
    }

    private fun createViewModel() = extractViewModel(RateAppViewModel::class.java).apply {
        setCoubstatSource(with(RateFragmentBundleOptions) { requireArguments().eventSource })
    }

    // Stars up to the rating are shown selected; sending needs a rating
    private fun updateRating(binding: FragmentRateFeedback2Binding, newRating: Int) {
        rating = newRating
        binding.layoutStars.children.forEachIndexed { index, star -> star.isSelected = index < rating }
        // At rating 0 the button stays disabled, so a send only happens with a rating of 1 or
        // more.
        binding.btnSend.isEnabled = rating > 0
    }

    private fun updateCounter(binding: FragmentRateFeedback2Binding) {
        // Shows the comment's length in characters, or 0 when the text is null.
        binding.descriptionCounter.text = (binding.description.text?.length ?: 0).toString()
    }

    private fun onSendClicked(binding: FragmentRateFeedback2Binding) {
        // Sends the topic id from the arguments, the comment (an empty string when there is none)
        // and the rating. The thanks screen opens straight after, without waiting for any result.
        viewModel.sendFeedback(
            with(RateFragmentBundleOptions) { requireArguments().choosenTopicId },
            binding.description.text?.toString().orEmpty(),
            rating
        )
        navigationRouter?.navigateTo(RateFeedbackThanksFragment.Route())
    }
}
