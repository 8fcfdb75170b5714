/*
 * Drives the make-top purchase screen. Showcase results arrive through the onShowcase callbacks,
 * are stored in currentShowcase, mapped to per-product payment view models and pushed to the
 * view's model together with the showcase metadata. tryToMakeTop and tryAnotherPayment both
 * purchase the first product of the stored showcase through the base class's onPurchaseRequest,
 * and differ only in whether advanced payment alone is allowed. Purchase outcomes come back
 * through the onPurchase callbacks and become view-model events, issue codes and, for several
 * error types, a restart via onRestartRequest. Subscriptions for restart requests and for a server
 * notice that closes the view are made on the first attach only.
 */
package ru.lorrevio.client.v3.mvp.maketop.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.makeTop.MakeTopSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopOrderPayload
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopProduct
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase
import ru.lorrevio.client.core_module.products.showcase.makeTop.MakeTopOrderPayload
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.maketop.model.IMakeTopViewModel
import ru.lorrevio.client.v3.mvp.maketop.view.IMakeTopView
import ru.lorrevio.client.v3.mvp.sales.presenter.BaseSalePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

/**
 * Parameters without val are used only to build saleFlow or, for view, to pass to the base class.
 */
class MakeTopViewPresenter @Inject constructor(
        view: IMakeTopView,
        paymentFabric: IPaymentProviderFabric,
        val salesController: ServiceSalesController,
        private val apiNoticeListener: ApiNoticeListener,
        accountGateway: IAccountGateway,
        analyticsManager: AnalyticsManager,
        apiFeatureProvider: ApiFeatureProvider,
        tracer: IPerformanceTracer,
        private val appSettings: IAppSettingsGateway,
        private val analyticsController: AnalyticsController
) : BaseSalePresenter<IMakeTopView, IMakeTopProduct, IMakeTopShowcase, IMakeTopOrderPayload>(view), IMakeTopViewPresenter {

    /**
     * Last showcase received. It is null until onShowcaseLoaded runs, and while it is null both
     * applyShowcase and purchaseOrder do nothing.
     */
    private var currentShowcase: IMakeTopShowcase? = null

    /**
     * Built once at construction from the injected collaborators and the view's caller. It is a
     * var, and currentFlow reads its current value on every access.
     */
    var saleFlow: MakeTopSaleFlow = MakeTopSaleFlow(
            paymentFabricInstance = paymentFabric,
            salesController = salesController,
            account = accountGateway,
            tracer = tracer,
            analyticsManager = analyticsManager,
            apiFeatureProvider = apiFeatureProvider,
            caller = view.caller,
            appSettings = appSettings
    )

    /**
     * Exposes saleFlow to the base class with the concrete flow type, through a getter so a
     * reassigned saleFlow is picked up.
     */
    override val currentFlow: MakeTopSaleFlow
        get() = saleFlow

    override fun onShowcaseLoaded(newShowcase: IMakeTopShowcase, isRaw: Boolean) {
        logBilling("Showcase loaded: $newShowcase")
        // Products without a tariff are skipped in this log and nothing else happens to them.
        newShowcase.products.forEach { product ->
            val tariff = newShowcase.getProductTariff(product)
            tariff?.let { logBilling("Tariff for product: $tariff, tariff type: ${tariff.type}") }
        }
        // Must be stored before applyShowcase, which reads currentShowcase instead of taking the
        // showcase as a parameter.
        currentShowcase = newShowcase
        applyShowcase(isRaw)
    }

    private fun applyShowcase(isRaw: Boolean) {
        currentShowcase?.let { showcase ->
            logBilling("Populate showcase with tariff = ${showcase.tariffId} and place = ${showcase.place}")

            // Builds one payment view model per product, in showcase order. paymentFlowDescription
            // is null when the product has no tariff.
            val paymentPossibilityList = showcase.products.map { product ->
                ShowcaseProductPaymentViewModel(
                        id = "id",
                        amount = product.amount.toInt(),
                        cost = showcase.getProductCost(product),
                        internalCurrency = showcase.internalPayment(product),
                        price = showcase.getProductPrice(product),
                        paymentType = showcase.getProductPaymentType(product),
                        tariffType = showcase.getProductTariffType(product),
                        paymentFlowDescription = showcase.getProductTariff(product)?.paymentFlowDescription
                )
                        .also {
                            logBilling("New showcase product: $it")
                        }
            }
            // isRaw is handed to the view model here, and purchaseOrder later passes
            // viewModel.isRaw() into the purchase request.
            viewModel.applyShowcase(
                    products = paymentPossibilityList,
                    tariffId = showcase.tariffId,
                    place = showcase.place,
                    advancedPaymentAllowed = showcase.advancedPaymentAllowed(),
                    orderId = showcase.orderId,
                    serviceId = showcase.serviceId,
                    isRaw = isRaw
            )

            // Statistics are sent only after the view model has been updated with the new
            // showcase.
            sendShowcaseStatistics(showcase)
        }
    }

    private fun logBilling(message: String) {
        logTraceGroup("Billing", message)
    }

    private fun logBillingError(message: String) {
        logDebugGroup("Billing", message)
    }

    /**
     * Any value from writeAMessageHandler restarts the sale. The observer is bound to the
     * presenter's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.writeAMessageHandler.observe(lifecycle) {
            onRestartRequest()
        }
    }

    /**
     * Only the first product of the showcase is ever purchased. With no showcase yet, nothing
     * happens and the base class is not called.
     */
    private fun purchaseOrder(advancedPaymentOnly: Boolean) {
        logBilling("Purchase order")
        currentShowcase?.products?.get(0)?.let {
            // A fresh payload is created for every attempt, so nothing carries over between
            // retries.
            val payload = MakeTopOrderPayload()
            logBilling("Start purchase if $it with payload $payload. Flow: $saleFlow")
            onPurchaseRequest(product = it, payload = payload, onlyAdvanced = advancedPaymentOnly, isRaw = viewModel.isRaw())
        }
    }

    /**
     * Events are sent only when the view model is an androidx ViewModel. Otherwise the call does
     * nothing, and the launched work is cancelled when that scope is cleared.
     */
    private fun sendShowcaseStatistics(showcase: IMakeTopShowcase) {
        (viewModel as? ViewModel)?.viewModelScope?.launch {
            analyticsController.sendCoubstatShowcasePricesEvent(showcase)
        }
    }

    /**
     * Same request as tryAnotherPayment, but with advancedPaymentOnly set to false.
     */
    override fun tryToMakeTop() {
        logBilling("Try make top...")
        purchaseOrder(false)
    }

    override fun onShowcaseLoading() {
        viewModel.showLoading()
    }

    /**
     * Shows the error without restarting, so the screen stays in the error state.
     */
    override fun onShowcaseLoadError() {
        LogHelper.logError(TAG, "Error to load showcase for maketop")
        viewModel.showError()
    }

    /**
     * Reads the first product from the view model's own showcase, not from currentShowcase. It
     * dispatches 0 when the showcase, its products or the amount are null.
     */
    override fun onPurchaseSucceed() {
        val showcaseData = viewModel.showcase.value
        val product = showcaseData?.products?.get(0)
        viewModel.amountEvent.dispatch(product?.amount?.toLong() ?: 0L)
    }

    /**
     * Cancellation shows no issue and only restarts the sale.
     */
    override fun onPurchaseCancelled() {
        logBilling("Sales flow was cancelled by user.")
        onRestartRequest()
    }

    override fun onPreviousPurchaseRestored(purchaseCancelled: Boolean) {
        logBilling("On previous payment restored. Purchase cancelled: $purchaseCancelled")
        // The cancelled flag is forwarded unchanged for the view to react to.
        viewModel.restoredPurchaseEvent.dispatch(purchaseCancelled)
    }

    override fun onPurchaseRequiredAdvanced() {
        logBilling("Advanced payment required for this product. ")
        // The view moves to the advanced payment path, and tryAnotherPayment then re-requests the
        // same first product with onlyAdvanced set.
        viewModel.goToAdvancedPayment()
    }

    override fun tryAnotherPayment() {
        logBilling("Try feature photo with advanced payment...")
        purchaseOrder(advancedPaymentOnly = true)
    }

    override fun onPurchaseInProcess() {
        viewModel.showPurchasing()
    }

    /**
     * PLACE_ORDER, REQUEST_PAYMENT, PAYMENT_INVALID, FINALIZE_ERROR and INVALID_STATE show an
     * issue and restart the sale. UNKNOWN, MARKET_CONNECTION, MARKET_UNAVAILABLE and
     * PENDING_PURCHASE show an issue only. REQUEST_PAYMENT, PAYMENT_INVALID and INVALID_STATE all
     * map to the same PAYMENT issue.
     */
    override fun onPurchaseError(type: ISaleFlow.ErrorType) {
        logBilling("Sales flow error. Type: $type")

        when (type) {
            ISaleFlow.ErrorType.UNKNOWN -> {
                logDebug("Unknown error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.UNKNOWN)
            }

            ISaleFlow.ErrorType.PLACE_ORDER -> {
                logDebug("Place order error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.PLACE_ORDER)
                onRestartRequest()
            }

            ISaleFlow.ErrorType.MARKET_CONNECTION -> {
                logDebug("Market connection error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.MARKET_CONNECTION)
            }

            ISaleFlow.ErrorType.REQUEST_PAYMENT -> {
                logDebug("Request payment error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.PAYMENT)
                onRestartRequest()
            }

            ISaleFlow.ErrorType.PAYMENT_INVALID -> {
                logDebug("Invalid payment error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.PAYMENT)
                onRestartRequest()
            }

            ISaleFlow.ErrorType.FINALIZE_ERROR -> {
                logDebug("Finalize payment error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.FINALIZE)
                onRestartRequest()
            }

            ISaleFlow.ErrorType.INVALID_STATE -> {
                logDebug("Invalid state error")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.PAYMENT)
                onRestartRequest()
            }
            ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> {
                logDebug("Market unavailable")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.MARKET_UNAVAILABLE)
            }
            ISaleFlow.ErrorType.PENDING_PURCHASE -> {
                logDebug("Pending purchase")
                viewModel.onPurchaseIssue(IMakeTopViewModel.PurchaseIssue.PENDING_PURCHASE)
            }
            // These two types give neither an issue nor a restart, only the log line above.
            ISaleFlow.ErrorType.CONCURRENT_PURCHASE -> {}
            ISaleFlow.ErrorType.SERVICE_FORBIDDEN -> {}
        }
    }

    /**
     * Fetched from the view on every access, so the presenter never holds a view model of its own.
     */
    private val viewModel: IMakeTopViewModel
        get() = view.getViewModel()

    override fun onAttach() {
        super.onAttach()
        // super.onAttach runs first. The isFirstAttach check keeps repeated attaches from adding
        // duplicate observers and notice subscriptions.
        if (isFirstAttach) {
            observeViewModel()
            // The view closes when the notice MAKETOP_USER_NOT_IN_SEARCH arrives. The subscription
            // is bound to the view's lifecycle, not to the presenter's.
            apiNoticeListener.subscribeToNotices(view.asLifecycle(), listOf(NoticeId.MAKETOP_USER_NOT_IN_SEARCH)) {
                view.close()
            }
        }
    }
}
