/*
 * Holds the UI state of a gift showcase as LiveData fields and one-shot events, and keeps one
 * presented showcase (order, service, amount, advanced-payment flag) that later calls read.
 * selectCategory sets the category, which giftsList maps into rows, and creates that showcase.
 * onProductSelected stores the product and, once a showcase exists, rebuilds it with the product's
 * amount. goToAdvancedState, getPresentedData and onPurchaseFinished read the stored showcase or
 * product, so they yield nothing or zero until those earlier calls have run. Purchase issues and
 * purchase requests are forwarded as events, and an unavailable market also starts a notice load
 * unless raw is set.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import javax.inject.Inject
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.GiftsListElement
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel

class GiftsShowcaseViewModelOld @Inject constructor(
    private val noticeController: NoticeController,
) : BaseViewModel(), IGiftsShowcaseViewModel {

    /**
     * selectedProductAmount is a var because getPresentedData overwrites it with the current
     * product amount before handing the instance out.
     */
    data class PresentedShowcaseData(
        val orderId: String,
        val serviceId: String,
        var selectedProductAmount: Int,
        override val advancedPaymentAvailable: Boolean
    ) : IGiftsShowcaseViewModel.ShowcaseData

    /**
     * When true, onPurchaseIssue drops MARKET_UNAVAILABLE before it loads any notice or emits any
     * event.
     */
    override var raw: Boolean = false

    private var presentedShowcase: PresentedShowcaseData? = null

    override val viewState: MutableLiveData<IGiftsShowcaseViewModel.ViewState> = MutableLiveData(IGiftsShowcaseViewModel.ViewState.LOADING)
    override val categories: MutableLiveData<List<ICategoryModel>> = MutableLiveData()
    override val selectedCategory: MutableLiveData<ICategoryModel> = MutableLiveData()
    /**
     * Written only by setVisibility.
     */
    val visibilityEvent = EventLiveData<Boolean>()
    /**
     * Recomputed for each selectedCategory value; a category that is not a GiftCategoryModel maps
     * to an empty list.
     */
    override val giftsList: LiveData<List<GiftsListElement>> = selectedCategory.map {
        category -> mapCategoryToElements(category)
    }
    override val selectedProduct: MutableLiveData<ShowcaseProductPaymentViewModel> = MutableLiveData()
    override val purchaseIssue = EventLiveData<IGiftsShowcaseViewModel.PurchaseIssue>()
    override val message = MutableLiveData<String>()
    override val anonymous = MutableLiveData<Boolean?>()
    /**
     * Carries the advancedPayment flag passed to dispatchPurchase.
     */
    override val purchaseRequest = EventLiveData<Boolean>()
    override val presentedShowcaseEvent = EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>()
    override val amountEvent = EventLiveData<Long>()
    override val restoredPurchaseEvent = EventLiveData<Boolean>()

    override fun setCategories(categories: List<ICategoryModel>) {
        this.categories.value = categories
    }

    fun isRaw(): Boolean {
        return raw
    }

    override fun selectCategory(
        category: ICategoryModel,
        orderId: String,
        serviceId: String,
        advancedPayment: Boolean
    ) {
        logBilling("Category ${category.name} selected. AdvancedPaymentAvailable: $advancedPayment")
        selectedCategory.value = category
        // With no product selected yet the showcase is presented with an amount of 0 until
        // onProductSelected replaces it.
        val price = selectedProduct.value?.amount ?: 0
        // Each call replaces the stored showcase. For example, if a product with amount 300 was
        // already selected, the new showcase starts at 300 rather than 0.
        presentShowcase(orderId, serviceId, price, advancedPayment)
    }

    override fun setViewState(state: IGiftsShowcaseViewModel.ViewState) {
        viewState.value = state
    }

    override fun goToAdvancedState() {
        logBilling("Go to advanced state")
        // Does nothing until a showcase has been presented by selectCategory or onProductSelected; the
        // emitted showcase is never renewable.
        val showcase = presentedShowcase
        showcase?.also {
            presentedShowcaseEvent.value = object : IServiceShowcaseViewModel.IPresentedShowcase {
                override val orderId = it.orderId
                override val serviceId = it.serviceId
                override val amount = it.selectedProductAmount.toLong()
                override val renewable = false
            }
        }
    }

    override fun onPurchaseIssue(type: IGiftsShowcaseViewModel.PurchaseIssue) {
        logBilling("Purchase issue. Blocked=${type.blocking}, issue=$type")
        if (type == IGiftsShowcaseViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
            // In raw mode an unavailable market is neither shown nor reported
            if (isRaw()) {
                return
            }
            // Both callbacks ignore the loaded notice and any error, and the issue event below is
            // still emitted either way.
            noticeController.loadNotice(
                NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id,
                true,
                object : Callbacks.ObjectCallback<INotice> {

                    override fun onObjectLoaded(notice: INotice) {

                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {

                    }
                }
            )
        }
        // Reached for every issue type except MARKET_UNAVAILABLE in raw mode.
        purchaseIssue.value = type
    }

    /**
     * Returns the same stored instance after syncing its amount. For example, a showcase presented
     * at 0 followed by a selected product of 500 returns 500. It is null until a showcase has been
     * presented.
     */
    override fun getPresentedData(): IGiftsShowcaseViewModel.ShowcaseData? {
        return presentedShowcase?.also { model ->
            model.selectedProductAmount = selectedProduct.value?.amount ?: 0
        }
    }

    override fun setAnonymous(isAnonymous: Boolean) {
        anonymous.setIfChanged(isAnonymous)
    }

    override fun postMessage(message: String) {
        this.message.setIfChanged(message)
    }

    /**
     * Without a presented showcase only selectedProduct is stored, and a later selectCategory
     * picks the amount up from it.
     */
    override fun onProductSelected(product: ShowcaseProductPaymentViewModel) {
        logBilling("Product $product selected")
        selectedProduct.value = product
        presentedShowcase?.also {
            presentShowcase(
                orderId = it.orderId,
                serviceId = it.serviceId,
                amount = product.amount,
                isAdvancedAvailable = it.advancedPaymentAvailable
            )
        }
    }

    override fun dispatchPurchase(advancedPayment: Boolean) {
        logBilling("Dispatch purchase request")
        purchaseRequest.value = advancedPayment
    }

    fun setVisibility(isShown: Boolean) {
        visibilityEvent.value = isShown
    }

    private fun presentShowcase(
        orderId: String,
        serviceId: String,
        amount: Int,
        isAdvancedAvailable: Boolean
    ) {
        presentedShowcase = PresentedShowcaseData(
            orderId = orderId,
            serviceId = serviceId,
            selectedProductAmount = amount,
            advancedPaymentAvailable = isAdvancedAvailable
        )
    }

    /**
     * Subcategory rows come before gift rows, and null subcategories add none. For example, 2
     * subcategories and 3 gifts give 5 elements, with the subcategories first.
     */
    private fun buildListElements(category: GiftCategoryModel): List<GiftsListElement> {
        return mutableListOf<GiftsListElement>().apply {
            category.subcategories?.map {
                GiftsListElement.Subcategory(name = it.name, gifts = it.gifts)
            }?.also(::addAll)

            category.gifts.map {
                GiftsListElement.Gift(gift = it)
            }.also(::addAll)
        }
    }

    private fun mapCategoryToElements(model: ICategoryModel?): List<GiftsListElement> {
        return if (model is GiftCategoryModel) {
            buildListElements(model)
        } else {
            emptyList()
        }
    }


    /**
     * Emits the selected product's amount on success, and 0 on failure or when no product is
     * selected.
     */
    override fun onPurchaseFinished(success: Boolean) {
        logBilling("On purchase finished, success=$success")
        amountEvent.value = if (success) {
            selectedProduct.value?.amount?.toLong() ?: 0
        } else {
            0
        }
    }

    /**
     * Sends all messages from this class under the "Billing" trace group.
     */
    private fun logBilling(message: String) {
        logTraceGroup("Billing", message)
    }
}
