/*
 * Runs a trial product purchase for a showcase screen by starting a VipTrialSaleFlow and turning
 * its purchase status and restored-purchase LiveData into loading state, purchase issue and
 * balance events for the view. A SUCCEED status refreshes the profile balance and then emits 1 on
 * amountEvent, while cancellation and most order or payment errors emit 0. A restored purchase
 * emits a compensation event, refreshes the balance and then checks that VIP state matches the
 * flag it received. Both observers are attached with observeForever in init and removed in
 * onCleared, so the flow's LiveData stops calling this object once it is cleared.
 */
package ru.lorrevio.client.v3.mvp.trial.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.SalesFlowException
import ru.lorrevio.client.core_module.products.flow.vip.VipTrialSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel

class TrialProductViewModel @Inject constructor(
    paymentFabricInstance: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    tracer: IPerformanceTracer,
    analyticsManager: AnalyticsManager,
    private val noticeController: NoticeController,
    private val profileController: ProfileController,
    private val accountGateway: IAccountGateway,
    private val appSettings: IAppSettingsGateway
) : BaseViewModel(), IServiceShowcaseViewModel {
    /**
     * Set by startPurchase before the flow starts, so it holds the last requested product even if
     * that purchase later fails.
     */
    var selectedProduct: TrialProduct? = null
    /**
     * Backing event for presentedShowcaseEvent; this class only ever sets it to null, on the
     * ADVANCED status.
     */
    private val presentedShowcase = EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>()
    /**
     * Backing event for amountEvent: 1 after a purchase completes, 0 when a purchase did not
     * proceed.
     */
    private val balanceUpdate = EventLiveData<Long>()
    /**
     * Backing event for restoredPurchaseEvent; onChargeCompensated sets it to true.
     */
    private val vipCompensated = EventLiveData<Boolean>()
    /**
     * Only this class writes it, and views read the read-only loadingState; it becomes LOADING
     * while purchasing and ERROR when a compensation check or its balance refresh fails.
     */
    private val loadingStateData = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState>
        get() = loadingStateData
    /**
     * dispatchPurchaseError publishes every mapped issue here.
     */
    val purchaseIssue = EventLiveData<IPurchaseIssue.Type>()

    /**
     * Built here rather than injected, so each view model owns its own flow and that flow's
     * LiveData.
     */
    val saleFlow = VipTrialSaleFlow(
        paymentFabricInstance,
        salesController,
        tracer,
        analyticsManager,
        appSettings
    )
    /**
     * Null statuses are ignored; every non-null status goes to onPurchaseStatusChanged.
     */
    private val purchaseStatusObserver = Observer { status: ISaleFlow.PurchaseStatus? ->
        status?.let {
            onPurchaseStatusChanged(it)
        }
    }

    /**
     * Null values are dropped, so onPurchaseRestored only receives true or false.
     */
    private val restoredPurchaseObserver = Observer { restored: Boolean? ->
        restored?.let {
            onPurchaseRestored(restored)
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so the matching removeObserver calls in onCleared
     * are needed to keep the flow from holding this view model after it is cleared.
     */
    init {
        saleFlow.purchaseStatus.observeForever(purchaseStatusObserver)
        saleFlow.restoredPurchase.observeForever(restoredPurchaseObserver)
    }

    private fun logInfo(message: String) {
        logTraceGroup("Billing", message)
    }

    private fun logDebug(message: String) {
        logDebugGroup("Billing", message)
    }

    /**
     * Emits true at once, before onPurchaseRestored starts its balance refresh.
     */
    private fun onChargeCompensated() {
        logInfo("On Some Charge Purchase compensated. Notify")
        restoredPurchaseEvent.setValueNow(true)
    }

    /**
     * Maps two issue types to notice ids and asks noticeController to load that notice, then
     * publishes the issue whether or not a notice id was found. For example, MARKET_UNAVAILABLE
     * loads BILLING_PAYMENT_METHODS_NOT_FOUND, while PAYMENT loads nothing but is still published.
     */
    private fun dispatchPurchaseError(issue: IPurchaseIssue.Type) {
        logDebug("Dispatch purchase error: $issue")

        val noticeId: String? = when (issue) {
            IPurchaseIssue.Type.MARKET_UNAVAILABLE -> NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id
            IPurchaseIssue.Type.CONCURRENT_PURCHASE -> NoticeId.BILLING_CONCURRENT_VIP.id
            else -> null
        }

        if (noticeId != null) {
            logInfo("Load notice for error: '$noticeId'")
            noticeController.loadNotice(
                noticeId,
                true,
                object : Callbacks.ObjectCallback<INotice> {
                    override fun onError(error: ProcessErrorInfo?) {}
                    override fun onObjectLoaded(notice: INotice) {}
                })
        }
        purchaseIssue.setValueNow(issue)
    }

    /**
     * PURCHASING shows loading, SUCCEED refreshes the balance, CANCELLED emits 0, ADVANCED emits a
     * null showcase, and ERROR maps saleFlow.purchaseError to a purchase issue.
     */
    private fun onPurchaseStatusChanged(status: ISaleFlow.PurchaseStatus) {
        logInfo("On new purchase status: $status")
        when (status) {
            ISaleFlow.PurchaseStatus.PURCHASING -> {
                logInfo("On purchasing...")
                loadingStateData.value = LoadingState.LOADING
            }
            ISaleFlow.PurchaseStatus.SUCCEED -> {
                logInfo("Sales flow made purchase. Payload: ${saleFlow.lastPurchasePayload}")
                updateBalanceAfterPurchase()
            }
            ISaleFlow.PurchaseStatus.CANCELLED -> {
                logInfo("Sales flow was cancelled by user.")
                logInfo("Restart Showcase to make new order")
                onPurchaseNotProceeded()
            }
            ISaleFlow.PurchaseStatus.ADVANCED -> {
                logInfo("Advanced payment required for this product. Dispatch event for View.")
                presentedShowcaseEvent.setValueNow(null)
            }
            ISaleFlow.PurchaseStatus.ERROR -> {
                logDebug("Sales flow error. Check issue...")
                // If purchaseError is null, an ERROR status does nothing beyond the log line.
                saleFlow.purchaseError?.let { error ->
                    when (error) {
                        ISaleFlow.ErrorType.CONCURRENT_PURCHASE -> TODO()
                        // UNKNOWN, MARKET_CONNECTION, MARKET_UNAVAILABLE and PENDING_PURCHASE only
                        // publish an issue and do not emit 0 on amountEvent.
                        ISaleFlow.ErrorType.UNKNOWN -> {
                            logDebug("Unknown error")
                            dispatchPurchaseError(IPurchaseIssue.Type.UNKNOWN)
                        }
                        // Order and payment stage errors publish an issue and also emit 0, so the
                        // view gets the purchase-not-proceeded signal as well.
                        ISaleFlow.ErrorType.PLACE_ORDER -> {
                            logDebug("Place order error")
                            dispatchPurchaseError(IPurchaseIssue.Type.PLACE_ORDER)
                            onPurchaseNotProceeded()
                        }
                        ISaleFlow.ErrorType.MARKET_CONNECTION -> {
                            logDebug("Market connection error")
                            dispatchPurchaseError(IPurchaseIssue.Type.MARKET_CONNECTION)
                        }
                        ISaleFlow.ErrorType.REQUEST_PAYMENT -> {
                            logDebug("Request payment error")
                            dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            onPurchaseNotProceeded()
                        }
                        ISaleFlow.ErrorType.PAYMENT_INVALID -> {
                            logDebug("Invalid payment error")
                            dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            onPurchaseNotProceeded()
                        }
                        ISaleFlow.ErrorType.FINALIZE_ERROR -> {
                            logDebug("Finalize payment error")
                            dispatchPurchaseError(IPurchaseIssue.Type.FINALIZE)
                            onPurchaseNotProceeded()
                        }
                        // Reported to the view as a PAYMENT issue, the same as REQUEST_PAYMENT and
                        // PAYMENT_INVALID.
                        ISaleFlow.ErrorType.INVALID_STATE -> {
                            logDebug("Invalid state error")
                            dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            onPurchaseNotProceeded()
                        }
                        ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> {
                            logDebug("Market connection error")
                            dispatchPurchaseError(IPurchaseIssue.Type.MARKET_UNAVAILABLE)
                        }
                        ISaleFlow.ErrorType.PENDING_PURCHASE -> {
                            logDebug("Pending purchase")
                            dispatchPurchaseError(IPurchaseIssue.Type.PENDING_PURCHASE)
                        }
                        ISaleFlow.ErrorType.SERVICE_FORBIDDEN -> TODO()
                    }
                }
            }
        }
    }

    /**
     * Once the balance refresh succeeds, the VIP check runs with the same flag. If the refresh
     * fails, ERROR is set only when the flag is true.
     */
    private fun onPurchaseRestored(purchaseCancelled: Boolean?) {
        purchaseCancelled?.let {
            logInfo("On previous payment restored. Purchase cancelled: $it")
            onChargeCompensated()
            profileController.updateProfileBalance(object : Callbacks.ApiSuccessCallback {
                override fun onSuccess() {
                    checkVipCompensation(it)
                }

                override fun onError(error: ProcessErrorInfo?) {
                    logDebug("Unable to update balance after VIP Compensation: $error")
                    if (it) {
                        loadingStateData.value = LoadingState.ERROR
                    }
                }
            })
        }
    }

    /**
     * amountEvent and restoredPurchaseEvent expose the private backing events through the showcase
     * interface.
     */
    override val amountEvent get() = balanceUpdate

    override val restoredPurchaseEvent: EventLiveData<Boolean>
        get() = vipCompensated

    fun logError(throwable: Throwable) {
        logException(throwable)
    }

    /**
     * The succeed flag is only logged, so 1 is emitted whether or not the balance refresh worked.
     */
    fun onBalanceUpdated(succeed: Boolean) {
        logInfo("Balance updated: $succeed, complete purchase.")
        amountEvent.setValueNow(1L)
    }

    /**
     * Only purchaseCancelled true together with hasVip true counts as consistent. Any other
     * combination logs a VipCompensationStateException and sets ERROR; for example, false with
     * hasVip true still takes the error branch.
     */
    fun checkVipCompensation(purchaseCancelled: Boolean) {
        logInfo("VIP: ${accountGateway.hasVip}")
        // Check state variant is correct: i.e. VIP successfully compensated
        if (purchaseCancelled && accountGateway.hasVip) {
            // Success
            logInfo("Purchase cancelled because VIP compensated")
        }
        // Inconsistent state
        else {
            logInfo("There is inconsistent state. Purchase cancelled, vip activated: $purchaseCancelled == ${accountGateway.hasVip}")
            logError(SalesFlowException.VipCompensationStateException())
            loadingStateData.value = LoadingState.ERROR
        }
    }

    /**
     * Both callback paths call onBalanceUpdated, so a failed refresh still ends with 1 on
     * amountEvent.
     */
    fun updateBalanceAfterPurchase() {
        logInfo("On purchase completed with success. Update balance")

        profileController.updateProfileBalance(object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                onBalanceUpdated(true)
            }

            override fun onError(error: ProcessErrorInfo?) {
                onBalanceUpdated(false)
            }
        })
    }

    /**
     * Emits 0 on amountEvent, which is also reached for user cancellation.
     */
    fun onPurchaseNotProceeded() {
        logDebug("Purchase is not proceed")
        amountEvent.setValueNow(0L)
    }

    /**
     * The product is stored before the flow starts, so it is already set when status callbacks
     * run.
     */
    fun startPurchase(product: TrialProduct) {
        selectedProduct = product
        saleFlow.startPurchaseProduct(product)
    }

    /**
     * Detaches the observers added in init, after the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        saleFlow.purchaseStatus.removeObserver(purchaseStatusObserver)
        saleFlow.restoredPurchase.removeObserver(restoredPurchaseObserver)
    }

    /**
     * Backing field is presentedShowcase; within this class, only the ADVANCED status writes to
     * it.
     */
    override val presentedShowcaseEvent: EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>
        get() = presentedShowcase
}
