/*
 * Fragment that shows a promo banner with a countdown timer and a single action button.
 * onCreateView inflates the binding and onViewCreated wires it up: the first button closes the
 * fragment and then opens the voting showcase, and the toolbar's close icon only closes it. Both
 * paths go back through dismissFragment. Every onResume tells the promotion repository to hide the
 * promo banner. The nested Route builds the fragment through newInstance and passes no arguments.
 */
package ru.lorrevio.client.v3.ui.featurephoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.data.promo.IPromotionRepository
import ru.lorrevio.client.databinding.FragmentFeaturedPhotoX3BannerBinding
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

class FeaturedPhotoX3BannerFragment : MvpFragment() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var promoRepo: IPromotionRepository

    /**
     * Holds the binding set in onCreateView; onViewCreated reads it.
     */
    private var binding: FragmentFeaturedPhotoX3BannerBinding? = null

    /**
     * No presenter is attached, so this override is empty.
     */
    override fun attachPresenter() {
        // Nothing to do here :(
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        binding = FragmentFeaturedPhotoX3BannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, including after the user comes back to
        // this fragment.
        promoRepo.hidePromoBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy lets the nullable field be smart-cast; if the binding is null, no view
        // setup happens.
        val binding = binding ?: return
        with (binding.x3Banner) {
            // The countdown runs to the promo end time that the repository reports.
            timerWidget.setTimerEnd(promoRepo.getPromoEndTime())
            // The second button is hidden, so the banner offers only one action.
            secondButton.setGone()
            firstButton.setOnClickListener {
                // Closes the fragment first; the showcase opens only if the host activity is a
                // NavigationStartPoint, and otherwise the click just closes the fragment.
                dismissFragment()
                (activity as? NavigationStartPoint)?.let {
                    navigator.openVotingShowcase(
                        startPoint = it,
                        source = CoubstatFromEvent(CoubstatEventSource.POPUP),
                        forResult = false,
                        caller = SalesCaller.NOTICE_FCHDPHOTO
                    )
                }
            }
        }

        with (binding.toolbar.toolbar) {
            // An empty title leaves only the close icon on the toolbar.
            title = ""
            setNavigationIcon(R.drawable.universal_ic_close_blue)
            setNavigationOnClickListener {
                dismissFragment()
            }
        }
    }

    /**
     * Both close paths use this, and it simply navigates back.
     */
    private fun dismissFragment() {
        navigateBack()
    }

    override fun releaseResources() {
    }

    class Route : FragmentIntentRoute() {
        override val uri: NavigationUri.FeaturedX3PromoBanner
            get() = NavigationUri.FeaturedX3PromoBanner

        /**
         * This route carries no arguments, so it always returns null.
         */
        override val arguments: Nothing? get() {
            return null
        }

        override fun createFragment(): FeaturedPhotoX3BannerFragment {
            return newInstance()
        }
    }

    companion object {
        fun newInstance(): FeaturedPhotoX3BannerFragment {
            return FeaturedPhotoX3BannerFragment()
        }
    }
}
