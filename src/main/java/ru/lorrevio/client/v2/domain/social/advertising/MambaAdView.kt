package ru.lorrevio.client.v2.domain.social.advertising

import android.content.Context
import android.widget.FrameLayout
import javax.inject.Inject
import ru.lorrevio.client.v2.injection.Injector

/**
 * Shows one native ad: the layout comes from [AdsNativeUiFactory] for the ad's source and the
 * placement, and the placement's renderer fills it. Each bind replaces the previous ad view.
 */
class MambaAdView(context: Context) : FrameLayout(context) {

    @Inject
    lateinit var adsNativeUiFactory: AdsNativeUiFactory

    init {
        Injector.getComponent().inject(this)
    }

    /**
     * Screens that show ads in a list, with the ad placement each one reports.
     */
    enum class Placement(val placementType: PlacementType) {
        SEARCH(PlacementType.SEARCH),
        CONTACTS(PlacementType.CONTACTS),
        EVENTS(PlacementType.VISITORS)
    }

    fun bindAd(ad: NativeAd, placement: Placement) {
        removeAllViews()
        val adView = adsNativeUiFactory.createView(this, ad.sourceType, placement.placementType, ad.nativeAdType)
        addView(adView)
        adsNativeUiFactory.createRenderer(placement.placementType).render(context, ad, adView)
    }
}
