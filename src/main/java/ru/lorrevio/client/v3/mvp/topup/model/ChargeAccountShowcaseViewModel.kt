/*
 * Holds the state of a top-up showcase screen as LiveData and one-shot events for a view to
 * observe. A caller feeds in a product list through applyShowcase. It publishes the products and
 * picks a selected one. It then stores a PresentedShowcaseData snapshot of order, service, amount
 * and renewal, and moves the step to the payment value. Later calls read that snapshot:
 * selectProduct rebuilds it with the new amount, goToAdvancedPayment turns it into a
 * presentedShowcaseEvent, and dispatchPurchaseError reads its renewable flag. Until applyShowcase
 * runs the snapshot is null, so the parts that depend on it are skipped.
 */
package ru.lorrevio.client.v3.mvp.topup.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

/**
 * NoticeController is used only to request notices for purchase errors.
 */
class ChargeAccountShowcaseViewModel @Inject constructor(
        private val noticeController: NoticeController
) : BaseViewModel(), IChargeAccountShowcaseViewModel {

    companion object

    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    /**
     * Snapshot of the applied showcase; selectProduct replaces the whole instance rather than
     * changing selectedProductAmount in place.
     */
    data class PresentedShowcaseData(override val orderId: String,
                            override val serviceId: String,
                            override var selectedProductAmount: Int,
                            override val renewable: Boolean,
                            override val nativePaymentIssueNotice: String?) : IChargeAccountShowcaseViewModel.IPresentedShowcase

    /**
     * Set only by applyShowcase, so it reads false before the first showcase.
     */
    private var raw: Boolean = false

    override val isRaw: Boolean
    get() = raw

    override val restoredPurchaseEvent: EventLiveData<Boolean>
        get() = compensationEvent

    override val step: LiveData<Int>
        get() = stepLiveData

    override val purchaseIssue: EventLiveData<IPurchaseIssue.Type>
        get() = purchaseIssueEvent

    override val selectedProduct: LiveData<ShowcaseProductPaymentViewModel>
        get() = selectedProductLiveData

    override val products: LiveData<List<ShowcaseProductPaymentViewModel>>
        get() = productsLiveData

    override val advancedPaymentAvailable: LiveData<Boolean>
        get() = advancedPaymentAvailableLiveData

    /**
     * Null until applyShowcase has stored a snapshot.
     */
    override val nativePaymentIssueNotice: String?
        get() = presentedShowcase?.nativePaymentIssueNotice



    /**
     * Starts at 3, the same value showInitialStep sets, so observers see the initial step before
     * any showcase is applied.
     */
    private val stepLiveData = MutableLiveData<Int>(3)
    private val progressLiveData = MutableLiveData<Int>()
    private val productsLiveData = MutableLiveData<List<ShowcaseProductPaymentViewModel>>()
    private val selectedProductLiveData = MutableLiveData<ShowcaseProductPaymentViewModel>()
    private val purchaseIssueEvent = EventLiveData<IPurchaseIssue.Type>()
    private val compensationEvent = EventLiveData<Boolean>()
    /**
     * Backs presentedShowcaseEvent and is filled only by goToAdvancedPayment.
     */
    private val advancedPaymentEvent = EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>()
    override val amountEvent = EventLiveData<Long>()
    private val advancedPaymentAvailableLiveData = MutableLiveData<Boolean>()

    override val presentedShowcaseEvent: EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>
        get() = advancedPaymentEvent
    var presentedShowcase: IChargeAccountShowcaseViewModel.IPresentedShowcase? = null

    fun applyShowcase(
            products: List<ShowcaseProductPaymentViewModel>,
            productIndex: Int,
            orderId: String,
            serviceId: String,
            advancedPaymentAvailable: Boolean,
            renewable: Boolean,
            isRaw: Boolean,
            nativePayIssueNotice: String?
    ) {
        logBillingMessage("Apply new showcase. Products: ${products.joinToString()}")
        if(products.isEmpty()) {
            logException(IllegalStateException("Empty products collection"))
        }
        advancedPaymentAvailableLiveData.value = advancedPaymentAvailable
        productsLiveData.value = products
        // An index past the end is clamped to the last product: with 3 products and productIndex
        // 7, index 2 is chosen.
        selectedProductLiveData.value = products.get(Math.min(productIndex, products.size - 1))
        this.raw = isRaw
        // Reads the amount back from the selection, so it must run after the selection is set; a
        // null selection gives 0.
        setPresentedShowcase(orderId, serviceId, selectedProductLiveData.value?.amount ?: 0, renewable, nativePayIssueNotice)
        // Runs last so that an observer reacting to the step change already finds products,
        // selection and snapshot in place.
        showPaymentStep()
    }

    /**
     * Sets the progress value and returns the same LiveData for the caller to observe.
     */
    fun showProgress(): MutableLiveData<Int> {
        progressLiveData.value = 12
        return progressLiveData
    }

    fun showPaymentStep() {
        stepLiveData.value = 4
    }

    fun showProductsStep() {
        stepLiveData.value = 2
    }

    fun showInitialStep() {
        stepLiveData.value = 3
    }

    fun showCompletedStep() {
        stepLiveData.value = 5
    }

    /**
     * Emits nothing when no showcase has been applied; otherwise the Int amount is widened to
     * Long, so 500 becomes 500L for the service showcase contract.
     */
    fun goToAdvancedPayment() {
        logBillingMessage("Go to advanced payment")
        presentedShowcase?.let {
            presentedShowcaseEvent.setValueNow(object : IServiceShowcaseViewModel.IPresentedShowcase {
                override val orderId: String = it.orderId
                override val serviceId: String = it.serviceId
                override val amount: Long = it.selectedProductAmount.toLong()
                override val renewable: Boolean = it.renewable
            })
        }
    }


    /**
     * Both helpers log under the Billing group, messages at trace level and errors at debug level.
     */
    fun logBillingMessage(message: String) = logTraceGroup("Billing", message)

    fun logBillingError(message: String) = logDebugGroup("Billing", message)

    fun onPurchaseCompensated() {
        logBillingMessage("On Some Charge Purchase compensated. Notify")
        // Always publishes true; no path here sends false.
        restoredPurchaseEvent.setValueNow(true)
    }

    /**
     * Picks an optional notice for the issue, requests it from NoticeController, then publishes
     * the issue.
     */
    fun dispatchPurchaseError(issue: IPurchaseIssue.Type) {
        logBillingError("Dispatch purchase error: $issue")
        val noticeId: String? = when(issue) {
            // In raw mode an unavailable market returns at once, so no notice is loaded and
            // purchaseIssue does not fire.
            IPurchaseIssue.Type.MARKET_UNAVAILABLE -> if(isRaw) return else NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id
            // A concurrent purchase gets a notice only when the snapshot is renewable; with no
            // snapshot or a non-renewable one, noticeId is null.
            IPurchaseIssue.Type.CONCURRENT_PURCHASE -> presentedShowcase?.run {
                if(renewable) NoticeId.BILLING_CONCURRENT_VIP.id else null
            }
            else -> null
        }

        noticeId?.let {
            logBillingMessage("Load notice for error: '${noticeId}'")
            noticeController.loadNotice(noticeId, true, object : Callbacks.ObjectCallback<INotice>{
                override fun onObjectLoaded(notice: INotice) {

                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {

                }
            })
        }
        // Reached for every issue except an unavailable market in raw mode.
        purchaseIssueEvent.setValueNow(issue)
    }

    private fun setPresentedShowcase(
            orderId: String,
            serviceId: String,
            selectedProductAmount: Int,
            renewable: Boolean,
            nativePayIssueNotice: String?) {
        // Always builds a fresh object, replacing any earlier snapshot.
        presentedShowcase = PresentedShowcaseData(orderId, serviceId, selectedProductAmount, renewable, nativePayIssueNotice)
    }

    /**
     * The selection updates even before any showcase exists, but the snapshot is refreshed only
     * when one does, carrying over orderId, serviceId, renewable and the notice.
     */
    override fun selectProduct(product: ShowcaseProductPaymentViewModel) {
        selectedProductLiveData.value = product
        presentedShowcase?.let {
            setPresentedShowcase(it.orderId, it.serviceId, selectedProductLiveData.value?.amount ?: 0, it.renewable, it.nativePaymentIssueNotice)
        }

    }

}
