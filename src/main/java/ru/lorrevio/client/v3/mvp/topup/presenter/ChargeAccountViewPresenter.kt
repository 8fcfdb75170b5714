/*
 * Runs a showcase screen for buying either a balance top-up or VIP. The type comes from the view's
 * payment type code. On the first attach it subscribes to three LiveData streams of a
 * ChargeAccountSaleFlowsStrategy, binds the strategy to the view's saved state and asks it for the
 * showcase. Showcase statuses become view-model steps. Purchase statuses become a balance refresh,
 * an error dispatch with or without a showcase reload, or a switch to advanced payment.
 * Restored-payment events trigger a balance refresh and then a VIP state check. The observers use
 * observeForever, so onDestroy must remove them.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.SalesFlowException
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.topup.view.IChargeAccountShowcaseView
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v2.utils.logErrorGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ObjectCallback
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v3.domain.interactors.ShowVipTrialPromoInteractor

/**
 * Only profileController is public; the other collaborators are either private or are handed
 * straight to the strategy during construction and not kept.
 */
internal class ChargeAccountViewPresenter @Inject constructor(
        paymentFabric: IPaymentProviderFabric,
        salesController: ServiceSalesController,
        private val noticeController: NoticeController,
        view: IChargeAccountShowcaseView,
        private val accountGateway: AccountGateway,
        analyticsManager: AnalyticsManager,
        apiFeatureProvider: ApiFeatureProvider,
        tracer: IPerformanceTracer,
        val profileController: ProfileController,
        private val navigator: Navigator,
        private val trialVipPromoInteractor: ShowVipTrialPromoInteractor,
        private val appSettings: AppSettingsGateway,
        private val analyticsController: AnalyticsController,
        private val scopes: Scopes
) : BaseLifecyclePresenter<IChargeAccountShowcaseView>(view), IChargeAccountViewPresenter {

    companion object {
        /**
         * Group tag that logDebug and logError attach to every message, so this screen's log lines
         * can be filtered together.
         */
        private const val CHARGE_ACCOUNT_MODULE = "Billing"

        /**
         * Payment type codes read from view.paymentType. The same codes are passed back to the
         * strategy, so both sides must agree on them.
         */
        private const val TOPUP_PRODUCT_TYPE = 1

        private const val VIP_PRODUCT_TYPE = 2
    }

    enum class Type { TOPUP, VIP }

    /**
     * Any code other than 1 or 2 is logged and treated as a top-up. For example, a view code of 3
     * yields TOPUP, and the strategy then receives 1.
     */
    private val productType: Type = when (view.paymentType) {
        TOPUP_PRODUCT_TYPE -> Type.TOPUP
        VIP_PRODUCT_TYPE -> Type.VIP
        else -> {
            logError("Unsupported view.productType: ${view.paymentType}")
            Type.TOPUP
        }
    }

    /**
     * Lazy, so view.viewModel is read on first use rather than while the presenter is being
     * constructed.
     */
    val viewModel by lazy {
        view.viewModel
    }

    /**
     * Built eagerly during initialization. It depends on productType, which is declared earlier
     * and therefore already set; moving this property above productType would read it before it is
     * initialized.
     */
    private val saleFlowsStrategy = ChargeAccountSaleFlowsStrategy(
            paymentFabric,
            salesController,
            accountGateway,
            analyticsManager,
            tracer,
            apiFeatureProvider,
            if (productType == Type.TOPUP) TOPUP_PRODUCT_TYPE else VIP_PRODUCT_TYPE,
            view.caller,
            appSettings,
            analyticsController,
            scopes
    )

    /**
     * Used after a successful purchase. Both outcomes go to notifyBalanceResult, so the amount
     * event is emitted even when the balance refresh fails.
     */
    private val paymentCallback: ApiSuccessCallback = object : ApiSuccessCallback {
        override fun onSuccess() {
            notifyBalanceResult(succeed = true)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            notifyBalanceResult(succeed = false)
        }
    }

    /**
     * Maps each showcase status onto a view-model step. Any state other than SUCCESS, LOADING or
     * ERROR is ignored.
     */
    private val showcaseDataObserver = object : Observer<Status<ChargeAccountSaleFlowsStrategy.ViewShowcase>> {

        override fun onChanged(status: Status<ChargeAccountSaleFlowsStrategy.ViewShowcase>) {
            logDebug("On new showcaseData status: ${status.state}")
            val data = status.statusData

            when (status.state) {
                LoadingState.SUCCESS -> {
                    // SUCCESS without data still leaves the loading step by showing the products
                    // step, only without new products.
                    if (data != null) {
                        inflateShowcase(data.viewProducts, data.defProduct, data.orderId, data.serviceId, data.advancedPaymentAvailable, nativePayIssueNotice = data.nativePaymentNotice)
                    } else {
                        viewModel.showProductsStep()
                    }
                }
                LoadingState.LOADING -> {
                    viewModel.showInitialStep()
                }
                LoadingState.ERROR -> {
                    // On ERROR with data, the products are still shown, but flagged raw (isRaw =
                    // true). That flag later reaches the strategy through onPurchaseRequest.
                    if (data != null) {
                        inflateShowcase(data.viewProducts, data.defProduct, data.orderId, data.serviceId, data.advancedPaymentAvailable, isRaw = true, nativePayIssueNotice = data.nativePaymentNotice)
                    } else {
                        viewModel.showProductsStep()
                    }
                }
                else -> return
            }
        }
    }

    private val purchaseStatusObserver = object : Observer<ISaleFlow.PurchaseStatus> {
        override fun onChanged(status: ISaleFlow.PurchaseStatus) {
            // The parameter type is non-null, but a platform value can still arrive as null. The
            // guard skips it before anything is logged.
            status ?: return
            logDebug("On new purchase status: $status")
            when (status) {
                ISaleFlow.PurchaseStatus.SUCCEED -> {
                    logDebug("Sales flow made purchase. Payload: ${saleFlowsStrategy.purchasePayload}")
                    notifyPurchaseCompleted()
                }
                ISaleFlow.PurchaseStatus.ERROR -> {
                    logError("Sales flow error. Check issue...")
                    // If the strategy reports no error type, nothing is dispatched and the
                    // showcase is not reloaded.
                    when (saleFlowsStrategy.getPurchaseError() ?: return) {
                        // Seven error types dispatch an issue and then reload the showcase so a
                        // new order can be placed. MARKET_CONNECTION, MARKET_UNAVAILABLE and
                        // UNKNOWN dispatch without a reload, and SERVICE_FORBIDDEN does neither.
                        // REQUEST_PAYMENT, PAYMENT_INVALID and INVALID_STATE all map to the
                        // PAYMENT issue.
                        ISaleFlow.ErrorType.PLACE_ORDER -> {
                            logError("Place order error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.PLACE_ORDER)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.REQUEST_PAYMENT -> {
                            logError("Request payment error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.PAYMENT_INVALID -> {
                            logError("Invalid payment error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.FINALIZE_ERROR -> {
                            logError("Finalize payment error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.FINALIZE)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.INVALID_STATE -> {
                            logError("Invalid state error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.PAYMENT)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.MARKET_CONNECTION -> {
                            logError("Market connection error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.MARKET_CONNECTION)
                        }
                        ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> {
                            logError("Market connection error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.MARKET_UNAVAILABLE)
                        }
                        ISaleFlow.ErrorType.CONCURRENT_PURCHASE -> {
                            logError("Concurrent purchase error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.CONCURRENT_PURCHASE)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.UNKNOWN -> {
                            logError("Unknown error")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.UNKNOWN)
                        }
                        ISaleFlow.ErrorType.PENDING_PURCHASE -> {
                            logError("Pending purchase")
                            viewModel.dispatchPurchaseError(IPurchaseIssue.Type.PENDING_PURCHASE)
                            restartPresenter()
                        }
                        ISaleFlow.ErrorType.SERVICE_FORBIDDEN -> {}
                    }
                }
                // The completed step is shown while the purchase is still in progress; the balance
                // refresh follows only on SUCCEED.
                ISaleFlow.PurchaseStatus.PURCHASING -> {
                    logDebug("On purchasing...")
                    viewModel.showCompletedStep()
                }
                // A cancellation only reloads the showcase; no error is dispatched to the view.
                ISaleFlow.PurchaseStatus.CANCELLED -> {
                    logDebug("Sales flow was cancelled by user.")
                    logDebug("Restart Showcase to make new order")
                    restartPresenter()
                }
                // The view is sent to advanced payment. The purchase continues only when the view
                // calls onAdvancedRequest.
                ISaleFlow.PurchaseStatus.ADVANCED -> {
                    logDebug("Advanced payment required for this product. Dispatch event for View.")
                    viewModel.goToAdvancedPayment()
                }
            }
        }
    }

    /**
     * Handles a previously unfinished payment that the strategy restored. It refreshes the balance
     * and passes the cancellation flag to VipCompensationCallback, which checks the VIP state once
     * the balance is fresh.
     */
    private val restoredObserver = object : Observer<Boolean> {
        override fun onChanged(wasCancelled: Boolean) {
            wasCancelled ?: return

            logDebug("On previous payment restored. Purchase cancelled: $wasCancelled")
            // This first notice is sent before the balance is known. handleVipCompensation sends
            // onPurchaseCompensated again in the cancelled-with-VIP case, so the view can receive
            // it twice.
            viewModel.onPurchaseCompensated()
            profileController.updateProfileBalance(VipCompensationCallback(this@ChargeAccountViewPresenter, wasCancelled))
        }
    }

    /**
     * Holds a strong reference to the presenter until profileController invokes it.
     */
    private class VipCompensationCallback(
            private val presenter: ChargeAccountViewPresenter,
            private val purchaseCancelled: Boolean
    ) : ApiSuccessCallback {

        override fun onSuccess() {
            presenter.handleVipCompensation(purchaseCancelled)
        }

        /**
         * After a failed refresh, only a cancelled purchase sends the view back to the products
         * step; otherwise the view keeps its current step.
         */
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            presenter.logError("Unable to update balance after VIP Compensation: $processErrorInfo")

            if (purchaseCancelled) {
                presenter.viewModel.showProductsStep()
            }
        }
    }

    /**
     * Converts strategy data into an applyShowcase call. The preselected position comes from
     * indexOf, which uses equals on the view models; without a default product it is 0.
     */
    private fun inflateShowcase(viewProducts: List<ShowcaseProductPaymentViewModel>, defProduct: ShowcaseProductPaymentViewModel?, orderId: String, serviceId: String, advancedPaymentAvailable: Boolean, isRaw: Boolean = false, nativePayIssueNotice: String?) {
        logDebug("Inflate showcase with def product: $defProduct")
        val loaderDefaultIndex : Int = if (defProduct != null)
            viewProducts.indexOf(defProduct)
        else {
            0
        }

        // The VIP flag is derived from productType, not from the data, so the same showcase data
        // renders differently on the two screen types.
        viewModel.applyShowcase(
                viewProducts,
                loaderDefaultIndex,
                orderId,
                serviceId,
                advancedPaymentAvailable,
                productType == Type.VIP,
                isRaw,
                nativePayIssueNotice
        )
    }

    /**
     * Returns nothing; the result arrives asynchronously through showcaseDataObserver.
     */
    private fun loadShowcase() {
        logDebug("Load showcase...")
        saleFlowsStrategy.showShowcase()
    }

    private fun logDebug(message: String) {
        logTraceGroup(this, CHARGE_ACCOUNT_MODULE, message)
    }

    private fun logError(message: String) {
        logErrorGroup(this, CHARGE_ACCOUNT_MODULE, message)
    }

    /**
     * Reports the throwable through logException without the group tag used by the other two
     * helpers.
     */
    private fun logThrowable(throwable: Throwable) {
        logException(this, throwable)
    }

    /**
     * Runs only on PurchaseStatus.SUCCEED; paymentCallback then emits the purchased amount.
     */
    private fun notifyPurchaseCompleted() {
        logDebug("On purchase completed with success. Update balance")
        profileController.updateProfileBalance(paymentCallback)
    }

    private fun notifyBalanceResult(succeed: Boolean) {
        logDebug("Balance updated: $succeed, complete purchase.")
        // The succeed flag is logged but does not change the value. The amount comes from the
        // selected product, for example an amount of 100 becomes 100L. With no selection, or a
        // null amount, it falls back to 0.
        viewModel.amountEvent.setValueNow(viewModel.selectedProduct.value?.amount?.toLong() ?: 0)
    }

    /**
     * Checks the refreshed balance and VIP state after a restored payment, [purchaseCancelled] telling whether the purchase was cancelled
     */
    private fun handleVipCompensation(purchaseCancelled: Boolean) {
        logDebug("Balance updated. Coins: ${accountGateway.balance}, VIP: ${accountGateway.hasVip}")
        // Balance refreshes after top-up restores end here, so the steps below apply only to the
        // VIP screen.
        if (productType != Type.VIP) {
            logDebug("It isn't VIP compensation")
            return
        }

        // VIP unconditionally was compensation and money was return. Everything is correct
        if (purchaseCancelled && accountGateway.hasVip) {
            // The view keeps its current step; the products step is not shown here.
            logDebug("Purchase cancelled because VIP compensated")
            viewModel.onPurchaseCompensated()
            return
        }

        // There is mistake somewhere
        logDebug("There is inconsistent state. Purchase cancelled, vip activated: $purchaseCancelled == ${accountGateway.hasVip}")
        // Every other combination is reported as a VipCompensationStateException before returning
        // to the products step. For example, purchaseCancelled = false with hasVip = true, or a
        // cancellation without VIP, both reach this point.
        logThrowable(SalesFlowException.VipCompensationStateException())
        viewModel.showProductsStep()
    }

    /**
     * Only reloads the showcase. The observers stay registered and the strategy stays bound, so
     * this is safe to call repeatedly after errors.
     */
    private fun restartPresenter() {
        logDebug("Restart presenter...")
        loadShowcase()
    }

    /**
     * Must be paired with the registrations in onAttach; observeForever subscriptions are not
     * removed by the lifecycle on their own. A VIP screen also asks the trial promo interactor to
     * check the profile on its way out.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        saleFlowsStrategy.showcaseData.removeObserver(showcaseDataObserver)
        saleFlowsStrategy.purchaseStatus.removeObserver(purchaseStatusObserver)
        saleFlowsStrategy.restorePurchaseStatus.removeObserver(restoredObserver)
        if (productType == Type.VIP) {
            trialVipPromoInteractor.checkProfileAndShow(false)
        }
    }

    override fun onAttach() {
        super.onAttach()

        // isFirstAttach limits subscription, binding and the first load to one time, so
        // reattaching does not add duplicate observers or trigger another load.
        if (!isFirstAttach) return

        // Observers are registered and the strategy is bound before loadShowcase, so the statuses
        // produced by the first load are delivered.
        saleFlowsStrategy.also {
            it.showcaseData.observeForever(showcaseDataObserver)
            it.purchaseStatus.observeForever(purchaseStatusObserver)
            it.restorePurchaseStatus.observeForever(restoredObserver)
            it.bind(view.savedStateRegistryOwner)
        }
        loadShowcase()
    }

    /* ******************************************************* */
    /*      OrderPurchasePresenter implementation              */
    /* ******************************************************* */


    override fun onProductSelected(product: ShowcaseProductPaymentViewModel) {
        // Only records the selection. The purchase starts later from onPurchaseRequest, which
        // reads this selectedProduct.
        logDebug("On product selected: $product")
        viewModel.selectProduct(product)
    }

    override fun onNativePaymentNoticeRequest() {
        logDebug("On native payment issue notice requested...")
        // Nothing happens when the view model holds no notice. The loaded result and any error are
        // only logged.
        viewModel.nativePaymentIssueNotice?.let { notice ->
            logDebug("Load notice '$notice'")
            noticeController.loadNotice(notice, true, object : ObjectCallback<INotice> {
                override fun onObjectLoaded(t: INotice?) {
                    logDebug("Issue noticed successfully")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logError("Can't load notice")
                }
            })
        }

    }

    override fun onDiamondsRequest() {
        logDebug("On diamonds request")
        // Navigation is delegated with the view as its context; the presenter keeps no state for
        // it.
        navigator.openCoinsOrFeature(view)
    }


    /**
     * Entry point after the ADVANCED purchase status: it repeats the purchase request with
     * advanced payment enabled.
     */
    override fun onAdvancedRequest() {
        logDebug("On advanced payment request...")
        onPurchaseRequest(withAdvancedPayment = true)
    }

    override fun onPurchaseRequest(withAdvancedPayment: Boolean) {
        logDebug("On purchase request. Advanced: $withAdvancedPayment. Is raw: ${viewModel.isRaw}")
        // Without a selected product, the request is only logged and no purchase starts. The isRaw
        // flag tells the strategy whether the showcase came from an ERROR status.
        viewModel.selectedProduct.value?.let { data ->
            saleFlowsStrategy.purchaseProduct(data, withAdvancedPayment, viewModel.isRaw)
        } ?: logError("Selected view product unavailable")
    }

    /**
     * Public but not part of the interface overrides; like the methods below, it only opens a
     * screen through the navigator.
     */
    fun onPaymentInfoRequested() {
        navigator.openPaymentsSettings(view)
    }

    fun onSupportRequested() {
        navigator.openSupportForm(view)
    }

    /**
     * These agreement and policy requests only forward the view to the matching navigator screen.
     */
    override fun onViewAutoRenewAgreementRequest() {
        navigator.openAutoRenewalAgreements(view)
    }

    override fun onViewUserAgreementRequest() {
        navigator.openUserAgreement(view)
    }

    override fun onViewPrivacyPolicyRequest() {
        navigator.openPrivacyPolicy(view)
    }

    override fun onViewVipUserAgreementRequest() {
        navigator.openVipAgreements(view)
    }


    /* ******************************************************* */
    /*      OrderPurchasePresenter implementation              */
    /* ******************************************************* */
}
