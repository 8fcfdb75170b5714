/*
 * Holds the state of a gift showcase screen and turns user choices into observable values and
 * one-shot events. It derives the gift list from the selected category. A private snapshot of
 * order id, service id, product amount and the advanced-payment flag is created by selectCategory
 * and refreshed by onProductSelected. getPresentedData and goToAdvancedState read that snapshot.
 * selectCategory therefore has to run before a product selection or an advanced-state request has
 * any effect beyond updating selectedProduct.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import org.jetbrains.annotations.NotNull

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import unnamed.LiveDataValueSetter
import unnamed.Logger
import unnamed.ResultCallback
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.GiftsListElement
import unnamed.StateFlowBool

class GiftsShowcaseViewModel(
        @NotNull private val noticeController: NoticeController
) : BaseViewModel(), IGiftsShowcaseViewModel {

    /**
     * Stays null until selectCategory runs; while it is null, getPresentedData returns null and
     * goToAdvancedState posts nothing.
     */
    private var presentedData: PresentedShowcaseData? = null
    /**
     * When true, a MARKET_UNAVAILABLE issue returns early, so no notice is loaded and
     * purchaseIssue is not posted either.
     */
    override var raw: Boolean = false
    override val viewState = StateFlowBool(IGiftsShowcaseViewModel.ViewState.LOADING)

    override val categories: StateFlowBool<List<ICategoryModel>> = StateFlowBool()
    override val selectedCategory: StateFlowBool<ICategoryModel> = StateFlowBool()
    /**
     * Recomputed each time selectedCategory changes; any category that is not a GiftCategoryModel
     * produces an empty list.
     */
    override val giftsList: LiveData<List<GiftsListElement>> = selectedCategory
            .map { category ->
                if (category is GiftCategoryModel) {
                    buildItems(category)
                } else emptyList()
            }
    override val selectedProduct: StateFlowBool<ShowcaseProductPaymentViewModel> = StateFlowBool()
    override val purchaseIssue: EventLiveData<IGiftsShowcaseViewModel.PurchaseIssue> = EventLiveData()
    override val message: StateFlowBool<String> = StateFlowBool()
    override val anonymous: StateFlowBool<Boolean?> = StateFlowBool()
    override val purchaseRequest: EventLiveData<Boolean> = EventLiveData()
    override val presentedShowcaseEvent: EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?> = EventLiveData()
    override val amountEvent: EventLiveData<Long> = EventLiveData()
    override val restoredPurchaseEvent: EventLiveData<Boolean> = EventLiveData()

    private fun logBilling(message: String) {
        Logger.log(this, "Billing", message)
    }

    // Subcategories come first, followed by the category's own gifts
    private fun buildItems(category: GiftCategoryModel): List<GiftsListElement> {
        // For example, a category with 2 subcategories and 3 gifts yields 5 elements: both
        // Subcategory entries, then the 3 Gift entries.
        val items = mutableListOf<GiftsListElement>()
        // A null subcategory list is treated as having none.
        for (subCategory in category.subcategories.orEmpty()) {
            items.add(GiftsListElement.Subcategory(subCategory.name, subCategory.gifts))
        }
        val gifts = category.gifts.map { GiftsListElement.Gift(it) }
        items.addAll(gifts)
        return items
    }

    override fun onProductSelected(@NotNull product: ShowcaseProductPaymentViewModel) {
        logBilling("Product $product selected")
        selectedProduct.setValue(product)
        // The snapshot is rebuilt with the same order, service and advanced-payment flag but the
        // new product's amount; with no snapshot yet, only selectedProduct changes.
        presentedData?.run {
            storePresentedData(orderId, serviceId, product.amount, advancedPaymentAvailable)
        }
    }

    override fun dispatchPurchase(advancedPayment: Boolean) {
        logBilling("Dispatch purchase request")
        purchaseRequest.postValue(advancedPayment)
    }

    override fun onPurchaseIssue(@NotNull type: IGiftsShowcaseViewModel.PurchaseIssue) {
        logBilling("Purchase issue. Blocked=${type.blocking}, issue=$type")
        if (type == IGiftsShowcaseViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
            if (raw) {
                return
            }
            // The notice is requested with needToShow set, and NoticeCallback discards both
            // success and error.
            noticeController.loadNotice(
                    noticeId = NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id,
                    needToShow = true,
                    callback = NoticeCallback()
            )
        }
        purchaseIssue.postValue(type)
    }

    override fun onPurchaseFinished(success: Boolean) {
        logBilling("On purchase finished, success=$success")
        // A successful purchase of a selected product with amount 150 posts 150; a failure, or
        // success with no selected product, posts 0.
        val amount = if (success) selectedProduct.value?.amount?.toLong() ?: 0L else 0L
        amountEvent.postValue(amount)
    }

    private fun storePresentedData(orderId: String,
                                   serviceId: String,
                                   amount: Int,
                                   advancedPayment: Boolean) {
        // Replaces the whole snapshot rather than editing the existing one.
        presentedData = PresentedShowcaseData(orderId, serviceId, amount, advancedPayment)
    }

    // Refreshes the stored amount from the currently selected product
    override fun getPresentedData(): IGiftsShowcaseViewModel.ShowcaseData? {
        // Mutates the stored snapshot in place, so a later goToAdvancedState uses this refreshed
        // amount; with no selected product the amount becomes 0.
        return presentedData?.apply {
            this.setSelectedProductAmount(selectedProduct.value?.amount ?: 0)
        }
    }

    override fun selectCategory(
            @NotNull category: ICategoryModel,
            @NotNull orderId: String,
            @NotNull serviceId: String,
            advancedPayment: Boolean
    ) {
        logBilling("Category ${category.name} selected. AdvancedPaymentAvailable: $advancedPayment")
        selectedCategory.setValue(category)
        // Keeps the amount of any previously selected product (otherwise 0), because switching
        // categories does not clear selectedProduct.
        storePresentedData(orderId, serviceId, selectedProduct.value?.amount ?: 0, advancedPayment)
    }

    override fun postMessage(@NotNull message: String) {
        LiveDataValueSetter.set(this.message, message)
    }

    override fun goToAdvancedState() {
        logBilling("Go to advanced state")
        presentedData?.run {
            // PurchaseRequest copies the values when it is built, so later changes to the snapshot
            // do not affect the posted event.
            presentedShowcaseEvent.postValue(PurchaseRequest(this))
        }
    }

    override fun setAnonymous(isAnonymous: Boolean) {
        LiveDataValueSetter.set(anonymous, isAnonymous)
    }

    override fun setCategories(@NotNull categories: List<ICategoryModel>) {
        this.categories.setValue(categories)
    }

    override fun setViewState(@NotNull state: IGiftsShowcaseViewModel.ViewState) {
        viewState.setValue(state)
    }

    /**
     * Exposes the snapshot's order id, service id and amount widened to Long; renewable is always
     * false.
     */
    private class PurchaseRequest(selectedData: PresentedShowcaseData) : IServiceShowcaseViewModel.IPresentedShowcase {
        override val orderId: String = selectedData.orderId
        override val serviceId: String = selectedData.serviceId
        override val amount: Long = selectedData.getSelectedProductAmount().toLong()
        override val renewable: Boolean = false
    }

    /**
     * Only the amount is mutable, and only through its setter and getter; the other fields are
     * fixed per snapshot.
     */
    private data class PresentedShowcaseData(
            val orderId: String,
            val serviceId: String,
            private var selectedProductAmount: Int,
            override val advancedPaymentAvailable: Boolean
    ) : IGiftsShowcaseViewModel.ShowcaseData {
        fun setSelectedProductAmount(amount: Int) {
            selectedProductAmount = amount
        }

        fun getSelectedProductAmount() = selectedProductAmount
    }

    /**
     * Both outcomes of the notice load are ignored.
     */
    private class NoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(@NotNull notice: INotice) = Unit

        override fun onError(processErrorInfo: ProcessErrorInfo?) = Unit
    }
}
