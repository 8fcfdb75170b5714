/*
 * Handles clicks on the stream list. A promo item is routed by its promo type to a sales showcase
 * interactor, a VIP showcase with a type-specific opening place, or a game URL, and a stream id is
 * handed to OpenStreamInteractor. Every promo branch reports the same CoubstatFromEvent with the
 * EVENTS source, and each sales branch passes its own SalesCaller.
 */
package ru.lorrevio.client.v3.mvp.stream.presenter

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenPhotolineShowcaseInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import unnamed.OpenStreamInteractor
import unnamed.StreamListView
import unnamed.StreamListContract

class StreamListPresenter(
    view: StreamListView,
    private val navigator: Navigator,
    private var openGetUpShowcaseInteractor: OpenGetUpShowcaseInteractor,
    private var openPhotolineShowcaseInteractor: OpenPhotolineShowcaseInteractor,
    private var openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor,
    private var sessionSettingsGateway: SessionSettingsGateway,
    private val openStreamInteractor: OpenStreamInteractor
) : BaseLifecyclePresenter<StreamListView>(view), StreamListContract {
    /**
     * One CoubstatFromEvent is built per click and shared by whichever branch runs; promo types
     * not matched below fall to the empty else and open nothing.
     */
    override fun onPromoItemClick(promoItem: IPromoAd) {
        val coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.EVENTS)
        // The cast throws if a IPromoAd other than PromoAd is passed.
        when ((promoItem as PromoAd).promoType) {
            // The three interactor branches differ only in interactor and caller: they pass the
            // presenter lifecycle, the current screen, the parameters and null as the last
            // argument.
            PromoType.PROMO_TYPE_GET_UP -> {
                openGetUpShowcaseInteractor.open(lifecycle, getScreen(), OpenShowcaseParameters(coubstatFromEvent, SalesCaller.STREAM_PROMO_MAKETOP), null)
            }
            PromoType.PROMO_TYPE_RIDE_ON_PHOTOLINE -> {
                openPhotolineShowcaseInteractor.open(lifecycle, getScreen(), OpenShowcaseParameters(coubstatFromEvent, SalesCaller.STREAM_PROMO_PHOTOLINE), null)
            }
            // Like and status promos both open the VIP showcase at DIRECT; the other VIP types
            // below each pick their own opening place, and all of them use the STREAM_PROMO_VIP
            // caller.
            PromoType.PROMO_TYPE_BUY_VIP_LIKE,
            PromoType.PROMO_TYPE_BUY_VIP_STATUS ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.DIRECT, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.ADVANCED_FILTERS, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_BUY_VIP_LIMITS ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.VOTES_LIMIT, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.INCOGNITO_FILTERS, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.STICKERS, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES ->
                navigator.openVipShowcase(getScreen(), VipOpeningPlace.FAVOURITE, coubstatFromEvent, caller = SalesCaller.STREAM_PROMO_VIP)
            PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                openFeaturedPhotosShowcaseInteractor.open(lifecycle, getScreen(), OpenShowcaseParameters(coubstatFromEvent, SalesCaller.STREAM_PROMO_FCHD_PHOTO), null)
            }
            PromoType.PROMO_TYPE_GAME -> {
                // The game URL is read from session settings at click time, so it reflects the
                // settings as they are when the item is tapped.
                navigator.openUrlView(getScreen(), sessionSettingsGateway.getGamePromoInfo().getUrl())
            }
            else -> {
            }
        }
    }

    /**
     * The stream id is passed unchanged, together with the current screen.
     */
    override fun openStream(streamId: Int) {
        openStreamInteractor.open(getScreen(), streamId)
    }
}
