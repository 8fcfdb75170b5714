/*
 * Shows a thanks screen at the end of the rating flow. Both its single button and the back key pop
 * the stack to before the rate-app screen. Unlike the other rate screens here, it takes no
 * arguments and uses no view model.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.databinding.FragmentRateThanksBinding
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class RateFeedbackThanksFragment : MvpFragment() {

    class Route : FragmentRoute() {

        private val clearTopNavigation = NavigationType.ClearTop(FragmentTag.getRateThanksTag())

        override val navigationType get() = clearTopNavigation

        /**
         * Typed as Nothing?, so this route can only supply null and the fragment gets no
         * arguments.
         */
        override val arguments get(): Nothing? = null

        override fun createFragment() = RateFeedbackThanksFragment()
    }

    private var binding: FragmentRateThanksBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is intercepted while this fragment is alive and leaves the rating flow instead of
        // doing the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigationRouter?.goBackToBefore(FragmentTag.getRateAppTag())
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateThanksBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // btnYes is nullable in the binding, which view binding does when the id is missing from
        // some layout variant; the ?. then skips wiring the click.
        binding.btnYes?.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        navigationRouter?.goBackToBefore(FragmentTag.getRateAppTag())
    }
}
