/*
 * Shows the user's gifts and opens notices and profiles on click. On first attach it observes two
 * streams on the view's model, both tied to the presenter lifecycle. Gift pages are merged into
 * the shared gift list with duplicates dropped, then shown. A message removal blanks one gift's
 * message or, on error, shows the list again.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.graphql.gifts.IGift
import ru.lorrevio.client.model.api.graphql.gifts.IGiftList
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IMyGiftsPresenter
import unnamed.IMyGiftsView
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.gifts.model.MyGiftsViewModel
import javax.inject.Inject

class MyGiftsPresenter @Inject constructor(view: IMyGiftsView, private val navigator: Navigator) : BaseLifecyclePresenter<IMyGiftsView>(view),
    IMyGiftsPresenter {

    override fun onAttach() {
        // Guards observeGifts, because each call would add another pair of observers.
        if (isFirstAttach) {
            observeGifts()
        }
    }

    fun observeGifts() {
        // The model is read once here, and both observers keep that instance.
        val giftModel = giftModel
        giftModel.giftsLoading
            .observe(lifecycle) { result: Status<out IGiftList?> ->
                MyGiftsPresenter.handleGiftsLoaded(
                    giftModel,
                    this,
                    result
                )
            }
        giftModel.messageRemoval
            .observe(
                lifecycle
            ) { result: Status<out Int?> ->
                MyGiftsPresenter.handleGiftRemoved(
                    this,
                    giftModel,
                    result
                )
            }
    }

    /**
     * Read through the view on every access, so the view must already supply its view model.
     */
    val giftModel: MyGiftsViewModel
        get() = view.viewModel

    override fun onNoticeClick(notice: INotice) {
        navigator.openNoticeForm(view, notice)
    }

    override fun onUserClick(userId: Int) {
        navigator.openProfile(view, userId.toLong(), PlaceCode.GIFTS)
    }

    companion object {
        private fun handleGiftsLoaded(
            giftModel: MyGiftsViewModel,
            presenter: MyGiftsPresenter,
            result: Status<out IGiftList?>
        ) {
            // Loading and error states of a page are ignored, and the list stays as it was.
            if (result.state == LoadingState.SUCCESS) {
                val gifts = (result.statusData?.gifts ?: emptyList())
                // giftsData.gifts must be a mutable list, since new pages are added to it in
                // place.
                val currentGifts = giftModel.giftsData.gifts as MutableList<IGift?>
                currentGifts.addAll(gifts)

                // keeps the first gift of each id
                val uniqueGifts = currentGifts.distinctBy { it?.id }
                currentGifts.clear()
                currentGifts.addAll(uniqueGifts)

                // True only when hasNextPage is exactly true; a missing page or null flag gives
                // false.
                giftModel.giftsData.canLoadMore = result.statusData?.hasNextPage == true
                giftModel.giftsData.vipPresent = result.statusData?.present
                presenter.view.showGifts(giftModel.giftsData)
            }
        }

        private fun handleGiftRemoved(
            presenter: MyGiftsPresenter,
            giftModel: MyGiftsViewModel,
            result: Status<out Int?>
        ) {
            val giftId = result.statusData
            // A result with no gift id is dropped, whatever its state.
            giftId?.let {
                when (result.state) {
                    LoadingState.SUCCESS -> {
                        (giftModel.giftsData.gifts as List<IGift?>?)
                            ?.firstOrNull { it?.id == giftId }
                            ?.message = ""
                        presenter.view.onGiftUpdated(giftId)
                    }
                    LoadingState.ERROR -> {
                        // On error the whole list is shown again, unchanged.
                        presenter.view.showGifts(giftModel.giftsData)
                    }
                    else -> {}
                }
            }
        }
    }
}
