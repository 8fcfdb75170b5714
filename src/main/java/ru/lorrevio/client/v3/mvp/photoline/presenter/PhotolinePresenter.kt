/*
 * Links the photoline sale screen to a PhotolineSaleFlow. The user's photo and product choices are
 * stored in the view's model and read back when a purchase starts. Callbacks from the sale flow
 * and from showcase loading become model state: view state, purchase issue, cancellation flag and
 * purchased amount. A purchase starts only when a photo, a product and an order built from that
 * product all exist. Flow errors map to a purchase issue, and most of them restart the showcase.
 * Coubstat events go to the analytics controller, and their results are only logged.
 */
package ru.lorrevio.client.v3.mvp.photoline.presenter

import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.photoline.PhotolineSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.photoline.model.IPhotolineViewModel
import ru.lorrevio.client.v3.mvp.sales.presenter.BaseSalePresenter

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.IPhotolinePresenter
import unnamed.IPhotolineView
import unnamed.Logger
import unnamed.PhotolineOrder
import unnamed.PhotolineSaleContract
import unnamed.ISimpleProduct
import unnamed.PurchaseRequest
import unnamed.IPhotolineServiceShowcase
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

class PhotolinePresenter(view: IPhotolineView,
                         paymentFabric: IPaymentProviderFabric,
                         salesController: ServiceSalesController,
                         accountGateway: AccountGateway,
                         analyticsManager: AnalyticsManager,
                         apiFeatureProvider: ApiFeatureProvider,
                         tracer: IPerformanceTracer,
                         private val analyticsController: AnalyticsController,
                         appSettings: AppSettingsGateway
): BaseSalePresenter<IPhotolineView, PhotolineOrder, IPhotolineServiceShowcase, PhotolineSaleContract>(view), IPhotolinePresenter {
    /**
     * Read once at construction, so every callback writes to the model instance the view held at
     * that moment.
     */
    private val viewModel = view.viewModel

    /**
     * Created once per presenter from the constructor dependencies plus the view's caller. It
     * overrides the base presenter's flow, so completed orders are read from this instance.
     */
    override val saleFlow = PhotolineSaleFlow(paymentFabric,
            salesController, accountGateway, tracer, analyticsManager,
            apiFeatureProvider, view.caller, appSettings)

    /**
     * The flag goes to the model unchanged: a restore after a cancelled purchase sets
     * purchaseCancelled to true, and any other restore sets it to false.
     */
    override fun onPreviousPaymentRestored(cancelled: Boolean) {
        logInfo("On previous payment restored. Purchase cancelled: $cancelled")
        viewModel.purchaseCancelled.value = cancelled
    }

    override fun showMessage(message: String) {
        viewModel.showMessage(message)
    }

    /**
     * User cancellation takes the same path as exitSale, so changing exitSale also changes what
     * cancellation does.
     */
    override fun onSalesFlowCancelled() {
        logInfo("Sales flow was cancelled by user.")
        logInfo("Restart Showcase to make new order")
        exitSale()
    }

    override fun exitSale() {
        restartShowcase()
    }

    override fun onPurchaseCompleted() {
        logInfo("On purchase successfully completed")
        val data = saleFlow.getCompletedOrder()
        // Falls back to 0 when the flow has no completed order. A null order therefore publishes
        // the same purchasedAmount of 0 as the UNKNOWN error branch.
        val purchasedAmount = data?.totalAmount ?: 0L
        logInfo("Purchased amount=$purchasedAmount")
        viewModel.purchasedAmount.value = purchasedAmount
    }

    override fun onSalesFlowError(type: ISaleFlow.ErrorType) {
        logInfo("Sales flow error. Type: $type")

        // The when is used as an expression, so every ErrorType needs a mapping. REQUEST_PAYMENT,
        // PAYMENT_INVALID, INVALID_STATE and CONCURRENT_PURCHASE all collapse onto
        // PurchaseIssue.PAYMENT and differ only in the logged message.
        val (issue, message) = when (type) {
            ISaleFlow.ErrorType.PLACE_ORDER -> IPhotolineViewModel.PurchaseIssue.PLACE_ORDER to "Place order error"
            ISaleFlow.ErrorType.REQUEST_PAYMENT -> IPhotolineViewModel.PurchaseIssue.PAYMENT to "Request payment error"
            ISaleFlow.ErrorType.PAYMENT_INVALID -> IPhotolineViewModel.PurchaseIssue.PAYMENT to "Invalid payment error"
            ISaleFlow.ErrorType.FINALIZE_ERROR -> IPhotolineViewModel.PurchaseIssue.FINALIZE to "Finalize payment error"
            ISaleFlow.ErrorType.INVALID_STATE -> IPhotolineViewModel.PurchaseIssue.PAYMENT to "Invalid state error"
            ISaleFlow.ErrorType.MARKET_UNAVAILABLE -> IPhotolineViewModel.PurchaseIssue.MARKET_UNAVAILABLE to "Market unavailable"
            ISaleFlow.ErrorType.MARKET_CONNECTION -> IPhotolineViewModel.PurchaseIssue.MARKET_CONNECTION to "Invalid state error"
            ISaleFlow.ErrorType.UNKNOWN -> IPhotolineViewModel.PurchaseIssue.UNKNOWN to "Unknown error"
            ISaleFlow.ErrorType.CONCURRENT_PURCHASE -> IPhotolineViewModel.PurchaseIssue.PAYMENT to "Concurrent Payment"
            ISaleFlow.ErrorType.SERVICE_FORBIDDEN -> IPhotolineViewModel.PurchaseIssue.SERVICE_FORBIDDEN to "Service forbidden"
            ISaleFlow.ErrorType.PENDING_PURCHASE -> IPhotolineViewModel.PurchaseIssue.PENDING_PURCHASE to "Pending purchase"
        }

        logError("Issue $issue, message: $message")
        // The issue is set before the early return, so the model receives every issue, including
        // MARKET_UNAVAILABLE.
        viewModel.setPurchaseIssue(issue)
        // Market unavailable stops here: the showcase is not restarted and purchasedAmount is left
        // untouched.
        if (issue == IPhotolineViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
            return
        }

        // Every other known issue restarts the showcase. UNKNOWN keeps the current showcase and
        // writes 0 to purchasedAmount instead. For example, a FINALIZE issue restarts the
        // showcase, while UNKNOWN reports a zero purchase.
        if (issue != IPhotolineViewModel.PurchaseIssue.UNKNOWN) {
            restartShowcase()
        } else {
            viewModel.purchasedAmount.value = 0L
        }
    }

    override fun onPurchasing() {
        viewModel.setViewState(IPhotolineViewModel.ViewState.PURCHASING)
    }

    override fun onAdvancedPaymentRequested() {
        logInfo("Sales flow requested advanced payment")
        viewModel.requestAdvancedPayment()
    }

    override fun selectPhoto(photoId: Long) {
        viewModel.selectPhoto(photoId)
    }

    override fun selectProduct(product: ISimpleProduct) {
        viewModel.selectProduct(product)
    }

    override fun purchase(advanced: Boolean) {
        // Each missing prerequisite returns silently, with no log and no view update. This covers
        // a missing selected photo, a missing selected product, or createOrder returning null for
        // that product.
        val photoId = viewModel.selectedPhotoId.value ?: return
        val cost = viewModel.selectedProduct.value ?: return
        logInfo("Selected photoId is $photoId cost=${cost.price}")
        // The amount sent in the request comes from the created order, not from the product price
        // logged above.
        val priceData = viewModel.createOrder(cost) ?: return
        // A missing message becomes an empty string, so the request always carries a non-null
        // message.
        val message = viewModel.photolineMessage.value ?: ""
        logInfo("Purchase Exhibition of PhotoId #$photoId, amount of ${priceData.amount}")
        logInfo("Attached Message: '$message'")
        val request = PurchaseRequest(photoId, priceData.amount, message)
        // The caller's advanced flag and the model's advancedPaymentAllowed are passed separately
        // to the base startPurchase.
        startPurchase(priceData, request, advanced, viewModel.advancedPaymentAllowed)
    }

    override fun onCoubstatEvent(event: CoubstatFromEvent) {
        sendCoubstatEvent(event)
    }

    override fun onShowcaseLoading() {
        logInfo("Start loading photoline showcase")
        viewModel.setViewState(IPhotolineViewModel.ViewState.LOADING)
    }

    override fun onShowcaseLoadError() {
        logError("Showcase loading error")
        viewModel.setViewState(IPhotolineViewModel.ViewState.ERROR)
    }

    override fun onShowcaseLoaded(showcase: IPhotolineServiceShowcase, isRefresh: Boolean) {
        logInfo("Showcase loading success")
        // A successful load with no photos is shown as ERROR_NO_PHOTO, and showShowcase is not
        // called. Otherwise the state becomes SHOWCASE before the showcase is handed over with its
        // refresh flag.
        if (showcase.photos.isEmpty()) {
            Logger.warning(this, "There is no photo in showcase: $showcase")
            viewModel.setViewState(IPhotolineViewModel.ViewState.ERROR_NO_PHOTO)
        } else {
            viewModel.setViewState(IPhotolineViewModel.ViewState.SHOWCASE)
            viewModel.showShowcase(showcase, isRefresh)
        }
    }

    /**
     * Every event is tagged PHOTOLINE_SHOWCASE. The callback only logs, so a failed send never
     * reaches the view.
     */
    private fun sendCoubstatEvent(event: CoubstatFromEvent) {
        analyticsController.trackCoubstatEvent(
                CoubstatEventId.PHOTOLINE_SHOWCASE, event, object : ApiCallback {
            override fun onSuccess(response: String) {
                logInfo("Coubstat event successfully sent")
            }

            override fun onError(error: ProcessErrorInfo?) {
                logError("Failed to send coubstat event")
            }
        })
    }

    /**
     * All logging here uses the Billing tag with this presenter as the source.
     */
    private fun logInfo(message: String) {
        Logger.info(this@PhotolinePresenter, "Billing", message)
    }

    private fun logError(message: String) {
        Logger.error(this@PhotolinePresenter, "Billing", message)
    }
}
