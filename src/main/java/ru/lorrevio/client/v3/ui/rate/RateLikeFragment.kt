/*
 * Screen reached from the positive answer on RateStartFragment. Yes records a store visit through
 * RateAppViewModel, opens the app-store review through Navigator, and calls goBackToBefore with
 * the rate start tag. No and the system back press both go through leaveRateFlow, which records a
 * deferred store visit and goes back the same way. Route packs the event source into the arguments
 * and builds a fresh fragment.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.databinding.FragmentRateLikeBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class RateLikeFragment : MvpFragment() {
    @Inject
    lateinit var navigator: Navigator

    private var binding: FragmentRateLikeBinding? = null

    private val viewModel by lazy { extractViewModel(RateAppViewModel::class.java) }

    /**
     * No and system back share this path, so both record the same deferred choice before leaving;
     * if navigationRouter is null, only the view model call happens.
     */
    private fun leaveRateFlow() {
        viewModel.goToStoreLater()
        navigationRouter?.goBackToBefore(FragmentTag.getRateStartTag())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed on destroy. It is enabled from the start, so it
        // replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    leaveRateFlow()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRateLikeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding lives only between onCreateView and onDestroyView; clearing it drops the
        // dead view hierarchy, and the null-safe apply in onViewCreated depends on this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnYes.setOnClickListener {
                // The visit is recorded before the store review opens, then the flow is left with
                // the same goBackToBefore call that leaveRateFlow uses.
                viewModel.goToStore()
                navigator.openAppStoreReview(this@RateLikeFragment)
                navigationRouter?.goBackToBefore(FragmentTag.getRateStartTag())
            }
            btnNo.setOnClickListener {
                leaveRateFlow()
            }
        }
    }

    class Route(
        val eventSource: CoubstatEventSource,
    ) : FragmentRoute() {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                with(RateFragmentBundleOptions) {
                    bundle.eventSource = this@Route.eventSource
                }
                return bundle
            }

        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.getRateLikeTag())

        override fun createFragment(): RateLikeFragment = RateLikeFragment()
    }
}
