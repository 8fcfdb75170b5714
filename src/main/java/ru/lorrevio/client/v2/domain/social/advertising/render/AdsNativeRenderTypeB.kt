/*
 * Renderer for group B. It inherits group A's hide-control setup, but pressing hide opens the VIP
 * showcase instead of fetching a notice. Its constructor takes placement first and reorders the
 * arguments when passing them to type A.
 */
package ru.lorrevio.client.v2.domain.social.advertising.render

import android.content.Context
import android.view.View
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdRenderSettings
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

/**
 * Renderer for Native Ads AB Group B Use-case
 */
open class AdsNativeRenderTypeB(
    private val placementType: PlacementType,
    private val sessionGateway: ISessionSettingsGateway,
    private val noticeRepo: UniNoticeRepository,
    private val navigator: Navigator,
) : AdsNativeRenderTypeA(
    sessionGateway,
    noticeRepo,
    navigator,
    placementType
) {

    override fun render(
        context: Context,
        ad: NativeAd,
        view: View?,
        settings: AdRenderSettings?
    ) {
        // Adds nothing of its own. The hide group and button wiring come from
        // AdsNativeRenderTypeA.
        super.render(context, ad, view, settings)
    }

    /**
     * Replaces the notice fetch from type A, so a hide press in group B leads to the VIP showcase.
     */
    override fun onHideRequest() {
        logTraceGroup(this, "ADS", "On hide request")

        // If the activity handed to the block is not a NavigationStartPoint, nothing is opened and
        // the press has no effect.
        withActivity { activity ->
            if (activity is NavigationStartPoint) {
                // The event source pairs the ADVERTISE source with the placement's tracking name.
                // Together with the ADV_BLOCK caller, this tags the showcase opening with the ad
                // placement that was pressed.
                navigator.openVipShowcase(
                    startPoint = activity,
                    openedFrom = VipOpeningPlace.ADVERTISING,
                    eventSource = CoubstatFromEvent(
                        CoubstatEventSource.ADVERTISE,
                        placementType.trackingName
                    ),
                    caller = SalesCaller.ADV_BLOCK
                )
            }
        }
    }
}
