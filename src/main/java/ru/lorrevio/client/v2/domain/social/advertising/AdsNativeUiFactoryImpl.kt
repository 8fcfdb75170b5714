/*
 * Builds native ad views and renderers. createView picks a layout resource by ad source, ad type
 * and placement, then inflates it into the given container. createRenderer picks a renderer class
 * from the A/B group stored under "hideAdvBlocks". The group is read again from the session
 * gateway on every check, so one createRenderer call reads it two or three times. Every renderer
 * gets the same gateway, notice repository, navigator and placement; only type B takes them in a
 * different order.
 */
package ru.lorrevio.client.v2.domain.social.advertising

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.ab_tests.AdvHidePromotionTest
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.render.AdsNativeRenderTypeA
import ru.lorrevio.client.v2.domain.social.advertising.render.AdsNativeRenderTypeB
import ru.lorrevio.client.v2.domain.social.advertising.render.DefaultAdsNativeRenderer
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.inflateLayout

class AdsNativeUiFactoryImpl @Inject constructor(
    private val sessionGateway: ISessionSettingsGateway,
    private val noticeRepo: UniNoticeRepository,
    private val navigator: Navigator
) : AdsNativeUiFactory {


    override fun createView(
        container: ViewGroup,
        @AdvSource adsSourceType: SourceType,
        placementType: PlacementType,
        adType: NativeAdType
    ): View {

        // Only ADFOX and YANDEX have layouts. Any other source throws IllegalArgumentException
        // before anything is inflated.
        val layoutId = when (adsSourceType) {
            SourceType.ADFOX, SourceType.YANDEX -> {
                when (adType) {
                    NativeAdType.DEFAULT -> getLayout(placementType)
                    NativeAdType.CREATIVE -> getCreativeLayout(placementType)
                }
            }
            else -> throw IllegalArgumentException("There is unsupported ads source type $adsSourceType")
        }

        return container.inflateLayout(layoutId, false)
    }

    /**
     * Returns DefaultAdsNativeRenderer, which the A and B types extend. If the hide action is off,
     * the default renderer is used. If it is on and the notice comes before the showcase, type A
     * is used; otherwise type B. Example: a group where shouldShowHideAction is true and
     * openNoticeBeforeShowcase is false gives type B.
     */
    override fun createRenderer(placementType: PlacementType): DefaultAdsNativeRenderer {
        return if (isHideActionEnabled()) {
            if (isNoticeBeforeShowcase()) {
                logTraceGroup(
                    this, "ADS",
                    "Create Render type A for group '${getAbGroup()}'"
                )
                AdsNativeRenderTypeA(sessionGateway, noticeRepo, navigator, placementType)
            } else {
                logTraceGroup(
                    this, "ADS",
                    "Create Render type B for group '${getAbGroup()}'"
                )
                AdsNativeRenderTypeB(placementType, sessionGateway, noticeRepo, navigator)
            }
        } else {
            logTraceGroup(
                this, "ADS",
                "Create Default Render for group '${getAbGroup()}'"
            )
            DefaultAdsNativeRenderer(sessionGateway, noticeRepo, navigator, placementType)
        }
    }

    /**
     * SEARCH and CONTACTS share the search layout here, but getCreativeLayout puts CONTACTS with
     * the universal list layout. Any placement not listed throws IllegalArgumentException.
     */
    @LayoutRes
    protected fun getLayout(placementType: PlacementType): Int {
        return when (placementType) {
            PlacementType.TEST, PlacementType.VISITORS -> R.layout.adv_universal_list_rv
            PlacementType.SEARCH, PlacementType.CONTACTS -> R.layout.native_ad_search_redesign
            PlacementType.ENCOUNTERS -> R.layout.adv_encounters_card
            PlacementType.PHOTO_VIEWER -> R.layout.adv_photoviewer_rv
            else -> throw IllegalArgumentException("There is unsupported ads placement type $placementType")
        }
    }

    /**
     * Creative counterpart of getLayout with the same set of accepted placements. Here CONTACTS
     * uses the universal creative list layout rather than the search one.
     */
    @LayoutRes
    protected fun getCreativeLayout(placementType: PlacementType): Int {
        return when (placementType) {
            PlacementType.TEST, PlacementType.VISITORS, PlacementType.CONTACTS -> R.layout.adv_creative_universal_list_rv
            PlacementType.SEARCH -> R.layout.native_ad_creative_search_redesign
            PlacementType.ENCOUNTERS -> R.layout.adv_creative_encounters_card
            PlacementType.PHOTO_VIEWER -> R.layout.adv_creative_photoviewer_rv
            else -> throw IllegalArgumentException("There is unsupported ads placement type $placementType")
        }
    }

    /**
     * The value is not cached. Each call asks the session gateway again for the "hideAdvBlocks"
     * group name.
     */
    private fun getAbGroup(): String {
        return sessionGateway.getAbTestGroup("hideAdvBlocks")
    }

    /**
     * Decides whether the hide control is offered at all. It is the first branch in
     * createRenderer.
     */
    private fun isHideActionEnabled(): Boolean {
        return AdvHidePromotionTest.Groups.shouldShowHideAction(getAbGroup())
    }

    /**
     * Only consulted once the hide action is enabled, where it chooses between type A and type B.
     */
    private fun isNoticeBeforeShowcase(): Boolean {
        return AdvHidePromotionTest.Groups.openNoticeBeforeShowcase(getAbGroup())
    }
}
