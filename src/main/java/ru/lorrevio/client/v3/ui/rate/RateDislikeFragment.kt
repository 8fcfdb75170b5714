/*
 * Shows a two-button screen in the rating flow. The yes button tells the shared RateAppViewModel
 * goToFeedback and opens the first feedback screen. The no button and the system back key both
 * call goToFeedbackLater and pop the stack to just before the rate-app screen. Route puts the
 * event source into the arguments bundle, and the view model reads it back from that bundle on
 * first use, so the fragment must be created with those arguments.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.databinding.FragmentRateDislikeBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class RateDislikeFragment : MvpFragment() {

    class Route(private val eventSource: CoubstatEventSource) : FragmentRoute() {

        /**
         * Built once per Route instance, so every read of navigationType returns the same object.
         */
        private val clearTopNavigation = NavigationType.ClearTop(FragmentTag.getRateDislikeTag())

        override val navigationType get() = clearTopNavigation

        /**
         * A fresh Bundle is built on each read; this@apply picks the bundle as the receiver of the
         * eventSource extension from RateFragmentBundleOptions, and this@Route picks the route's
         * own field as the value.
         */
        override val arguments get() = Bundle().apply {
            with(RateFragmentBundleOptions) { this@apply.eventSource = this@Route.eventSource }
        }

        override fun createFragment() = RateDislikeFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the view hierarchy is not held
     * while the fragment sits on the back stack without a view.
     */
    private var binding: FragmentRateDislikeBinding? = null

    /**
     * Created on the first click or back press, when arguments are already attached, so
     * requireArguments inside createViewModel succeeds.
     */
    private val viewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback works only while the fragment is at
        // least started and goes away when it is destroyed; passing true enables it at once, so
        // back never falls through to the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateDislikeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.btnYes.setOnClickListener { openFeedback() }
        binding.btnNo.setOnClickListener { onCloseClicked() }
    }

    private fun createViewModel() = extractViewModel(RateAppViewModel::class.java).apply {
        setCoubstatSource(with(RateFragmentBundleOptions) { requireArguments().eventSource })
    }

    private fun handleBackPressed() = closeScreen()

    private fun openFeedback() {
        viewModel.goToFeedback()
        // The same event source is handed on so the next screen's view model gets the same source.
        navigationRouter?.navigateTo(RateFeedback1Fragment.Route(with(RateFragmentBundleOptions) { requireArguments().eventSource }))
    }

    private fun onCloseClicked() = closeScreen()

    // Leaves the whole rating flow
    private fun closeScreen() {
        viewModel.goToFeedbackLater()
        navigationRouter?.goBackToBefore(FragmentTag.getRateAppTag())
    }
}
