package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.gifts.model.MyGiftsViewModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftList

/**
 * The own gifts screen: shows the merged gift list and redraws one gift after its message is removed.
 */
interface IMyGiftsView : IMvpLifecycleView {
    val viewModel: MyGiftsViewModel
    fun showGifts(giftList: GiftList)
    fun onGiftUpdated(giftId: Int)
}
