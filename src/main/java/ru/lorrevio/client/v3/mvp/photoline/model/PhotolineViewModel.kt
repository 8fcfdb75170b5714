/*
 * Holds the state of a photo-line purchase screen. showShowcase stores an
 * IPhotolineServiceShowcase, maps its photos and products into observable lists, and picks an
 * initial greeting, photo and product. The methods that read the stored showcase
 * (getPurchaseRequest and goToAdvancedPayment) return null or fire nothing until showShowcase has
 * run once. Purchase problems reach observers as one-shot events through onPurchaseIssue, which
 * for MARKET_UNAVAILABLE also asks NoticeController for a notice. Each applied showcase also sends
 * an analytics event from the view model scope.
 */
package ru.lorrevio.client.v3.mvp.photoline.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.LiveDataValueSetter
import unnamed.Logger
import unnamed.ResultCallback
import unnamed.PaymentFlow
import unnamed.PhotoItem
import unnamed.ISimpleProduct
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import unnamed.IPhotolineServiceShowcase
import unnamed.StateFlowBool

class PhotolineViewModel(
    private val noticeController: NoticeController,
    private val analyticsController: AnalyticsController
) : BaseViewModel(), IPhotolineViewModel {

    private fun logBilling(message: String) {
        Logger.log(this, "Billing", message)
    }

    private var showcase: IPhotolineServiceShowcase? = null
    /**
     * Set by showShowcase. When true, onPurchaseIssue returns early for MARKET_UNAVAILABLE.
     */
    private var raw: Boolean = false
    override fun isRaw() = raw

    private val viewState = StateFlowBool(IPhotolineViewModel.ViewState.LOADING)
    override val state get() = viewState

    private val purchaseIssue = EventLiveData<IPhotolineViewModel.PurchaseIssue>()
    override val purchaseIssues get() = purchaseIssue

    private val purchaseBlocked = EventLiveData<Boolean>()

    override val photos = StateFlowBool<List<PhotoItem>>()

    override val products = StateFlowBool<List<ShowcaseProductPaymentViewModel>>()

    override val photolineMessage = StateFlowBool<String>()
    override fun showMessage(message: String) {
        LiveDataValueSetter.update(photolineMessage, message)
    }

    private val selectedPhotoId = StateFlowBool<Long>()
    /**
     * The amount property hands out the selected photo id holder itself, so its observers see
     * every change made by showShowcase and selectPhoto.
     */
    override val amount get() = selectedPhotoId

    private val advancedPaymentAllowed = StateFlowBool<Boolean>()
    /**
     * The loadingFlag property hands out the holder that showShowcase fills from
     * advancedPaymentAllowed().
     */
    override val loadingFlag get() = advancedPaymentAllowed

    override val selectedProduct = StateFlowBool<ShowcaseProductPaymentViewModel>()

    override val advancedPaymentRequests = EventLiveData<PaymentFlow.Info>()

    private val photoSelection = EventLiveData<Long>()
    fun getPhotoSelection() = photoSelection

    /**
     * Looks up the showcase product whose amount equals the given item's amount, and returns null
     * while no showcase has been applied.
     */
    override fun getPurchaseRequest(product: ShowcaseProductPaymentViewModel): ISimpleProduct? {
        val showcase = showcase ?: return null
        return showcase.products?.first { product.amount == it.amount }
    }

    private val advancedPaymentEnabled = EventLiveData<Boolean>()
    fun getAdvancedPaymentEnabled() = advancedPaymentEnabled

    override fun setViewState(state: IPhotolineViewModel.ViewState) {
        viewState.value = state
    }

    override fun selectProduct(product: ShowcaseProductPaymentViewModel) {
        selectedProduct.value = product
    }

    override fun showShowcase(showcase: IPhotolineServiceShowcase, isRaw: Boolean) {
        logBilling("Apply new showcase: $showcase")
        this.showcase = showcase
        this.raw = isRaw
        photos.value = showcase.photos.map { it.toPhotoItem() }
        products.value = showcase.products.map { it.toProductItem(showcase) }

        // The greeting only fills a null or empty message, so a message set earlier through
        // showMessage survives later showcase updates.
        if (photolineMessage.value.isNullOrEmpty()) {
            photolineMessage.value = showcase.lastGreeting
        }

        // select the suggested photo, or the first one if none is suggested
        if (selectedPhotoId.value == null) {
            // This runs only while no photo is selected yet, so a photo chosen by the user through
            // selectPhoto is kept when a new showcase arrives.
            selectedPhotoId.value = showcase.suggested
            // A suggestion of 0 falls back to the first photo. For example, with suggested 0 and
            // photos with ids 17 and 42, the id 17 is selected.
            if (selectedPhotoId.value == 0L && showcase.photos.isNotEmpty()) {
                selectedPhotoId.value = showcase.photos[0].id
            }
        }
        // use default price
        val defaultProduct = showcase.products.firstOrNull { it.tariff?.default ?: false }
            ?.toProductItem(showcase)
        if (defaultProduct == null) {
            // Without a default tariff, index min(1, size - 1) is used. With three products that
            // is index 1, with one product index 0, and with none index -1, for which getOrNull
            // gives null.
            selectedProduct.value = products.value.orEmpty()
                .getOrNull(Math.min(1, products.value.orEmpty().size - 1))
        } else {
            selectedProduct.value = defaultProduct
        }

        advancedPaymentAllowed.postValue(showcase.advancedPaymentAllowed())
        sendShowcaseStatistics(showcase)
    }

    override fun selectPhoto(photoId: Long) {
        this.selectedPhotoId.value = photoId
    }

    override fun goToAdvancedPayment() {
        logBilling("Go to advanced")
        // PurchaseInfo reads the stored showcase and the current selected product at this moment,
        // and nothing is fired when no showcase is stored.
        this.showcase?.let { PurchaseInfo(it,this) }?.let {
            advancedPaymentRequests.fire(it)
        }
    }

    override fun onPurchaseIssue(type: IPhotolineViewModel.PurchaseIssue) {
        logBilling("Purchase issue. Blocked=${type.isBlocking}, issue=$type")
        // A raw showcase returns before the fire call below, so MARKET_UNAVAILABLE then neither
        // loads a notice nor reaches purchaseIssues observers.
        if(type == IPhotolineViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
            if (isRaw()) return
            noticeController.loadNotice(NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id,true, NoticeCallback())
        }
        purchaseIssue.fire(type)
    }

    fun sendShowcaseStatistics(showcase: IPhotolineServiceShowcase) {
        // Launching in viewModelScope ties the analytics call to the view model's lifetime.
        viewModelScope.launch {
            analyticsController.sendCoubstatShowcasePricesEvent(showcase)
        }
    }

    /**
     * Every value is captured at construction. amount comes from the selected product, or 0 when
     * none is selected, and renewable starts as false.
     */
    class PurchaseInfo(showcase: IPhotolineServiceShowcase, model: PhotolineViewModel) : PaymentFlow.Info {
        override val orderId: String = showcase.orderId
        override val serviceId: String = showcase.serviceId
        override var renewable: Boolean = false
        override val amount: Long = model.selectedProduct.value?.amount?.toLong() ?: 0L
    }

    private fun IPhoto.toPhotoItem(): PhotoItem {
        return PhotoItem(
            id = this.id,
            url = this.squarePhotoUrl
        )
    }

    /**
     * The id is the tariff id as a string. Cost, price, currency flag and types come from lookups
     * on the given showcase, so the same product can map differently per showcase.
     */
    private fun ISimpleProduct.toProductItem(showcase: IPhotolineServiceShowcase): ShowcaseProductPaymentViewModel {
        return ShowcaseProductPaymentViewModel(
            id = this.tariffId.toString(),
            amount = this.amount,
            cost = showcase.getProductCost(this),
            internalCurrency = showcase.internalPayment(this),
            price = showcase.getProductPrice(this),
            paymentType = showcase.getProductPaymentType(this),
            tariffType = showcase.getProductTariffType(this),
            paymentFlowDescription = showcase.getProductTariff(this)?.paymentFlowDescription,
        )
    }

    /**
     * Both handlers are empty, so the result of the notice load started in onPurchaseIssue is not
     * acted on in this class.
     */
    class NoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(notice: INotice) {

        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {

        }
    }

}
