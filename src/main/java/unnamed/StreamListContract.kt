package unnamed

import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The stream list's presenter as the screen sees it: a click on a promo of the list, and the
 * opening of a stream.
 */
interface StreamListContract : ILifecyclePresenter {
    fun onPromoItemClick(promoItem: IPromoAd)

    fun openStream(streamId: Int)
}
