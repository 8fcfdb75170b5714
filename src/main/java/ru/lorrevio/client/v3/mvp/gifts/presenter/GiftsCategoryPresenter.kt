/*
 * Remembers, per gift category, the gift last picked there, and forwards gift picks, message text,
 * anonymity and purchases to the showcase view model taken from the view. The selection map is
 * copied from the session settings gateway in onAttach and written back in onDetach. A starting
 * gift id from setStartingGift is applied once, by the next selectCategoryModel whose category
 * contains it, and then cleared.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import javax.inject.Inject
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsCategoryView
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct

@FragmentScope
class GiftsCategoryPresenter @Inject constructor(
    view: IGiftsCategoryView,
    private val sessionSettingsGateway: ISessionSettingsGateway,
) : BaseLifecyclePresenter<IGiftsCategoryView>(view), IGiftsCategoryPresenter {

    /**
     * Taken from the view once at construction, and every forwarding call below goes to it.
     */
    private val showcaseViewModel: IGiftsShowcaseViewModel =
        view.showcaseViewModel
    /**
     * Maps a category id to the gift id last selected in that category, and is replaced by a copy
     * in onAttach.
     */
    private var selectedGiftIds: MutableMap<Int, Int> = mutableMapOf()
    private var startingGiftId: Int? = null

    override fun onAttach() {
        selectedGiftIds = sessionSettingsGateway.selectedGifts.toMutableMap()
    }

    override fun onDetach() {
        sessionSettingsGateway.selectedGifts = selectedGiftIds
        super.onDetach()
    }

    override fun selectCategoryModel(categoryModel: GiftCategoryModel) {
        // A pending starting gift overrides the remembered selection for this category
        categoryModel.gifts.find { startingGiftId == it.giftId }?.let { startingGift ->
            selectedGiftIds[categoryModel.id] = startingGift.giftId
            startingGiftId = null
        }
        // If category 5 holds gift 10 (unavailable) and gift 11 (available) and no entry is stored
        // for it, gift 11 is selected, and a stored id missing from the list also falls back to
        // 11.
        val defaultGift = categoryModel.gifts.find { it.available } ?: categoryModel.gifts.last()
        if (selectedGiftIds.containsKey(categoryModel.id).not()) {
            selectGift(defaultGift)
        } else {
            val lastGiftId = selectedGiftIds[categoryModel.id]
            val selectedGift = categoryModel.gifts.find { it.giftId == lastGiftId }
            if (selectedGift != null) {
                selectGift(selectedGift)
            } else {
                selectGift(defaultGift)
            }
        }
    }

    override fun onGiftSelected(gift: GiftProduct) {
        selectGift(gift)
    }

    override fun onGiftMessageChange(text: String) {
        showcaseViewModel.postMessage(text)
    }

    override fun setStartingGift(giftId: Int?) {
        startingGiftId = giftId
    }

    override fun setIsAnonymous(isAnonymous: Boolean) {
        showcaseViewModel.setAnonymous(isAnonymous)
    }

    override fun onPurchase(advancedPayment: Boolean) {
        showcaseViewModel.dispatchPurchase(advancedPayment)
    }

    private fun selectGift(gift: GiftProduct) {
        // The pick is recorded under the view model's currently selected category id and is
        // skipped when that is null.
        showcaseViewModel.selectedCategory.value?.let {
            selectedGiftIds[it.id] = gift.giftId
        }
        showcaseViewModel.onProductSelected(gift)
    }
}
