/*
 * Entry screen of the rate flow. It asks how the app is for the user and opens RateLikeFragment or
 * RateDislikeFragment, passing on the event source it got in its arguments. RateAppViewModel is
 * created lazily and given that source on first access, so each tracking call reports it. The back
 * press and the toolbar close icon both call navigateBack. Route also exposes a NavigationUri for
 * deep-link style opening.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.databinding.FragmentRateStartBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class RateStartFragment : MvpFragment() {
    private var binding: FragmentRateStartBinding? = null

    /**
     * The first access must happen once arguments are attached, because requireArguments throws
     * otherwise. The source is set once per fragment instance, so a recreated fragment sets it
     * again on its own first access.
     */
    private val viewModel by lazy {
        val model = extractViewModel(RateAppViewModel::class.java)
        model.setCoubstatSource(with(RateFragmentBundleOptions) { requireArguments().eventSource })
        model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation. After a configuration change or a restore,
        // savedInstanceState is non-null, so the shown event is not counted twice.
        if (savedInstanceState == null) {
            viewModel.trackRateShown()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRateStartBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        binding?.apply {
            // Formats the how_is_app_for_you string with the app_name string as its argument.
            title.text = getString(R.string.how_is_app_for_you, getString(R.string.app_name))
            btnLike.setOnClickListener {
                viewModel.trackLikeClicked()
                // The answer is tracked before navigating. The event source is read again from
                // this fragment's arguments, so the next screen reports the same source. The
                // dislike branch below follows the same pattern.
                navigationRouter?.navigateTo(
                    RateLikeFragment.Route(with(RateFragmentBundleOptions) { requireArguments().eventSource })
                )
            }
            btnDislike.setOnClickListener {
                viewModel.trackDislikeClicked()
                navigationRouter?.navigateTo(
                    RateDislikeFragment.Route(with(RateFragmentBundleOptions) { requireArguments().eventSource })
                )
            }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.apply {
            setNavigationIcon(R.drawable.universal_ic_close_blue)
        }
        toolbar?.setNavigationOnClickListener {
            navigateBack()
        }
    }

    class Route(
        val eventSource: CoubstatEventSource,
    ) : FragmentIntentSupportRoute() {
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                with(RateFragmentBundleOptions) {
                    bundle.eventSource = this@Route.eventSource
                }
                return bundle
            }
        /**
         * Unlike RateLikeFragment.Route, this route can also be expressed as a NavigationUri built
         * from the same event source.
         */
        override val uri: NavigationUri.RateStart
            get() = NavigationUri.RateStart(eventSource)
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.getRateStartTag())

        override fun createFragment(): RateStartFragment = RateStartFragment()
    }
}
