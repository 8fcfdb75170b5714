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
import unnamed.LoadingResult
import ru.lorrevio.client.v3.mvp.gifts.model.MyGiftsViewModel

class MyGiftsPresenter(view: IMyGiftsView, private val navigator: Navigator) : BaseLifecyclePresenter<IMyGiftsView>(view),
    IMyGiftsPresenter {

    public override fun onViewCreated() {
        // Observers are registered only on first creation so recreated views do not add duplicate
        // observers.
        if (isFirstCreation()) {
            observeGifts()
        }
    }

    fun observeGifts() {
        // Captured once so both observers use the same view model instance.
        val giftModel = giftModel
        giftModel.getGiftsLoading()
            .observe(lifecycle) { result: LoadingResult<out IGiftList?> ->
                MyGiftsPresenter.handleGiftsLoaded(
                    giftModel,
                    this,
                    result
                )
            }
        giftModel.getMessageRemoval()
            .observe(
                lifecycle
            ) { result: LoadingResult<out Int?> ->
                MyGiftsPresenter.handleGiftRemoved(
                    this,
                    giftModel,
                    result
                )
            }
    }

    val giftModel: MyGiftsViewModel
        get() = view.getViewModel()

    override fun onNoticeClick(notice: INotice) {
        navigator.openNoticeForm(view, notice)
    }

    override fun onUserClick(userId: Int) {
        navigator.openProfile(view, userId, PlaceCode.GIFTS)
    }

    companion object {
        private fun handleGiftsLoaded(
            giftModel: MyGiftsViewModel,
            presenter: MyGiftsPresenter,
            result: LoadingResult<out IGiftList?>
        ) {
            // Non-success states leave the list and the view unchanged.
            if (result.getState() == LoadingState.SUCCESS) {
                val gifts = (result.getData()?.gifts ?: emptyList())
                // Edits the view model's own list in place; a null list or one that is not mutable
                // makes this cast throw.
                val currentGifts = giftModel.getGiftsData()?.getGifts() as MutableList<IGift?>
                // New pages are appended first and duplicates removed after, so an already shown
                // gift wins over a refetched one. E.g. ids [1,2] plus [2,3] become [1,2,3].
                currentGifts.addAll(gifts)

                // keeps the first gift of each id
                val uniqueGifts = currentGifts.distinctBy { it?.id }
                // The list is refilled in place rather than replaced, so holders of the same list
                // see the merged result.
                currentGifts.clear()
                currentGifts.addAll(uniqueGifts)

                // A missing result or flag counts as no next page.
                giftModel.getGiftsData()?.setHasNextPage(result.getData()?.hasNextPage == true)
                giftModel.getGiftsData()?.setPresent(result.getData()?.present)
                presenter.view.showGifts(giftModel.getGiftsData())
            }
        }

        private fun handleGiftRemoved(
            presenter: MyGiftsPresenter,
            giftModel: MyGiftsViewModel,
            result: LoadingResult<out Int?>
        ) {
            val giftId = result.getData()
            // A result without an id is ignored whatever its state.
            giftId?.let {
                when (result.getState()) {
                    // On success only the first gift with that id has its message cleared, and
                    // only that item is redrawn.
                    LoadingState.SUCCESS -> {
                        (giftModel.getGiftsData()?.getGifts() as List<IGift?>?)
                            ?.firstOrNull { it?.id == giftId }
                            ?.setMessage("")
                        presenter.view.updateGift(giftId)
                    }
                    LoadingState.ERROR -> {
                        // On error the whole list is redrawn from the unchanged data.
                        presenter.view.showGifts(giftModel.getGiftsData())
                    }
                    else -> {}
                }
            }
        }
    }
}
