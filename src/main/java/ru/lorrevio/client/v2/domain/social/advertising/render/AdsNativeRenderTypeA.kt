/*
 * Extends the default renderer with a hide control. After the base rendering it reveals the hide
 * group and wires the hide button to onHideRequest. In this class that method asks the notice
 * repository for the hide-advertising notice. Subclasses can override onHideRequest to change what
 * the button does and keep this view wiring.
 */
package ru.lorrevio.client.v2.domain.social.advertising.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdRenderSettings
import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.show

/**
 * Renderer for Native Ads AB Group A Use-case
 */
open class AdsNativeRenderTypeA(
    private val sessionGateway: ISessionSettingsGateway,
    private val noticeRepo: UniNoticeRepository,
    private val navigator: Navigator,
    private val placementType: PlacementType,
) : DefaultAdsNativeRenderer(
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
        // Base rendering runs first. A null view, or one that is not a ViewGroup, gets no hide
        // controls, and missing ids are skipped silently.
        super.render(context, ad, view, settings)

        (view as? ViewGroup)?.run {
            findViewById<View>(R.id.ad_hide_group)?.show()
            findViewById<View>(R.id.ad_hide_btn)?.setOnClickListener {
                onHideRequest()
            }
        }
    }

    override fun onHideRequest() {
        logTraceGroup(this, "ADS", "On hide request")

        // If the notice id is null, no request is made.
        NoticeId.HIDE_ADVERTISE.id?.let { id ->
            noticeRepo.fetchNoticeIfNoTimeout(id, null)
        }
    }
}
