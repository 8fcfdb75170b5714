/*
 * Runs the featured-photo purchase screen. It takes a loaded showcase, turns its photos and
 * products into view models, preselects one of each and starts purchases through
 * BaseSalePresenter. Payment outcomes and errors become view model states and events. The showcase
 * field is set by onShowcaseLoaded and read later by applyShowcase and getShowcaseProduct, so a
 * purchase can only find its product after a showcase has loaded. Many failures call
 * onRestartRequest, which reloads the showcase so the user can place a new order.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter

import android.content.Intent
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.products.flow.ISaleFlow.ErrorType
import ru.lorrevio.client.core_module.products.flow.featuredphoto.FeaturedPhotoSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IFeaturedPhotosShowcase
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct
import ru.lorrevio.client.core_module.products.showcase.featuredphoto.ImpressionsPayload
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.letIfBothNotNull
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.featurephoto.model.FeaturePhotoViewModel
import ru.lorrevio.client.v3.mvp.featurephoto.model.IFeaturePhotoViewModel.PurchaseIssue
import ru.lorrevio.client.v3.mvp.featurephoto.view.IFeaturePhotoView
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.Issue
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel.Companion.ResultIntentOptions
import ru.lorrevio.client.v3.mvp.sales.presenter.BaseSalePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcasePhotoModel

/**
 * The type arguments tie the base sale presenter to impressions products, the featured photos
 * showcase and ImpressionsPayload, which purchase builds from the selected photo and product.
 */
internal class FeaturePhotoViewPresenter
@Inject
constructor(
    paymentFabric: IPaymentProviderFabric,
    val salesController: ServiceSalesController,
    private val analyticsController: AnalyticsController,
    view: IFeaturePhotoView,
    val accountGateway: IAccountGateway,
    analyticsManager: AnalyticsManager,
    val navigator: Navigator,
    tracer: IPerformanceTracer,
    apiFeatureProvider: ApiFeatureProvider,
    appSettings: IAppSettingsGateway
) : BaseSalePresenter<IFeaturePhotoView, IImpressionsProduct, IFeaturedPhotosShowcase, ImpressionsPayload>(view),
    IFeaturePhotoViewPresenter {

    // Built once at construction with the view's caller; currentFlow returns this instance.
    var saleFlow = FeaturedPhotoSaleFlow(
        paymentFabric,
        salesController,
        accountGateway,
        tracer,
        analyticsManager,
        apiFeatureProvider,
        view.getCaller(),
        appSettings
    )

    // Null until the first onShowcaseLoaded; each later load replaces it.
    private var showcase: IFeaturedPhotosShowcase? = null

    // The view's model is fetched and cast on every access, so a view returning another model type
    // fails with ClassCastException here.
    private val viewModel
        get() = view.getViewModel() as FeaturePhotoViewModel

    override val currentFlow
        get() = saleFlow

    override val currentGender
        get() = accountGateway.gender

    override fun onShowcaseLoaded(newShowcase: IFeaturedPhotosShowcase, isRaw: Boolean) {
        this.showcase = newShowcase

        // This loop only logs each product's tariff type and changes no state.
        newShowcase.products.forEach { product ->
            newShowcase.getProductTariff(product)?.let {
                val tariffType = it.type
                LogHelper.logVerbose(TAG, "Tariff for product: $it, tariff type: $tariffType")
            }
        }

        // An empty showcase skips applyShowcase, because that method preselects photos[0].
        if (newShowcase.photosIsEmpty) {
            LogHelper.logVerbose(TAG, "There is no photos to expose.")
            viewModel.goNoPhotoState()

        } else {
            applyShowcase(isRaw)
        }
    }

    override fun onProductSelected(productModel: ShowcaseProductPaymentViewModel) {
        viewModel.selectProduct(productModel)
    }

    override fun onPhotoSelected(index: Long) {
        viewModel.selectPhotoId(index)
    }

    override fun tryFeaturePhoto() {
        logb("Try feature photo...")
        purchase(false)
    }

    override fun tryAnotherPayment() {
        logb("Try feature photo with advanced payment...")
        purchase(true)
    }

    override fun reloadShowcase() {
        logTrace(this, "Try to reload showcase")
        onRestartRequest()
    }

    // A null intent counts as an unknown failure, which shows the issue and restarts the showcase.
    override fun processAdvancedPaymentResult(data: Intent?) {
        logb("Process advanced payments result: $data")
        if (data == null) {
            loge("Data is empty")
            onAdvancedPaymentFailed(PurchaseIssue.UNKNOWN)
            return
        }

        val paid = ResultIntentOptions.isSuccess(data)
        val amount = ResultIntentOptions.getAmount(data)
        val issue = ResultIntentOptions.getIssue(data)

        // Cancellation is checked before success, so a cancelled result restarts the showcase even
        // if the intent also reports paid; e.g. paid=true with CANCELLED_BY_USER still restarts.
        when {
            issue == Issue.CANCELLED_BY_USER -> {
                logb("User just cancelled advanced payment. Restart with new order")
                onRestartRequest()
            }
            paid -> {
                logb("Order successfully payed with advanced methods. Complete")
                // The completed amount comes from the result intent, not from the selected product
                // as in onPurchaseCompleted.
                viewModel.amountEvent.setValueNow(amount)
            }
            else -> onAdvancedPaymentFailed(issue.mapToServiceIssue())
        }
    }

    override fun onPreviousPurchaseRestored(purchaseCancelled: Boolean) {
        viewModel.restoredPurchaseEvent.setValueNow(purchaseCancelled)
    }

    override fun onPurchaseCancelled() {
        logb("Sales flow was cancelled by user.")
        logb("Restart Showcase to make new order")
        onRestartRequest()
    }

    override fun onPurchaseInProcess() =
        viewModel.goPurchasingState()

    override fun onPurchaseRequiredAdvanced() =
        viewModel.goAdvancedPayment()

    // PLACE_ORDER, REQUEST_PAYMENT, PAYMENT_INVALID, FINALIZE_ERROR and INVALID_STATE show an
    // issue and restart the showcase for a new order. UNKNOWN, MARKET_CONNECTION,
    // MARKET_UNAVAILABLE and PENDING_PURCHASE only show an issue.
    override fun onPurchaseError(issue: ErrorType) {
        when (issue) {
            ErrorType.UNKNOWN -> {
                logDebug(this, "Unknown error")
                viewModel.onPurchaseIssue(PurchaseIssue.UNKNOWN)
            }
            ErrorType.PLACE_ORDER -> {
                logDebug(this, "Place order error")
                viewModel.onPurchaseIssue(PurchaseIssue.PLACE_ORDER)
                onRestartRequest()
            }
            ErrorType.MARKET_CONNECTION -> {
                logDebug(this, "Market connection error")
                viewModel.onPurchaseIssue(PurchaseIssue.MARKET_CONNECTION)
            }
            ErrorType.REQUEST_PAYMENT -> {
                logDebug(this, "Request payment error")
                viewModel.onPurchaseIssue(PurchaseIssue.PAYMENT)
                onRestartRequest()
            }
            ErrorType.PAYMENT_INVALID -> {
                logDebug(this, "Invalid payment error")
                viewModel.onPurchaseIssue(PurchaseIssue.PAYMENT)
                onRestartRequest()
            }
            ErrorType.FINALIZE_ERROR -> {
                logDebug(this, "Finalize payment error")
                viewModel.onPurchaseIssue(PurchaseIssue.FINALIZE)
                onRestartRequest()
            }
            ErrorType.INVALID_STATE -> {
                logDebug(this, "Invalid state error")
                viewModel.onPurchaseIssue(PurchaseIssue.PAYMENT)
                onRestartRequest()
            }
            // These two cases neither log nor change the view.
            ErrorType.CONCURRENT_PURCHASE -> Unit
            ErrorType.SERVICE_FORBIDDEN -> Unit
            ErrorType.MARKET_UNAVAILABLE -> {
                logDebug(this, "Market unavailable")
                viewModel.onPurchaseIssue(PurchaseIssue.MARKET_UNAVAILABLE)
            }
            ErrorType.PENDING_PURCHASE -> {
                logDebug(this, "Pending purchase")
                viewModel.onPurchaseIssue(PurchaseIssue.PENDING_PURCHASE)
            }
        }
    }

    override fun onPurchaseSucceed() {
        onPurchaseCompleted()
    }

    override fun onShowcaseLoadError() {
        viewModel.goShowcaseLoadError()
    }

    override fun onShowcaseLoading() {
        viewModel.goLoadingState()
    }

    // Returns at once if no showcase is stored. Otherwise it picks the product whose amount equals
    // that of the tariff marked default. Without such a product it picks index minOf(1, size - 1):
    // with 3 products that is index 1, the second product; with 1 product it is index 0.
    private fun applyShowcase(isRaw: Boolean) {
        val showcase = showcase ?: return
        val photos = mapToShowcasePhotoModel(showcase.photos)
        val products = showcase.mapProducts()

        val defaultProduct = showcase.products.find { it.tariff?.default == true }
        val selectedIndex = if (defaultProduct != null) {
            products.indexOfFirst { it.amount == defaultProduct.amount }
        } else {
            minOf(1, products.size - 1)
        }

        // onShowcaseLoaded reaches this method only when photosIsEmpty is false, and the first
        // photo is preselected.
        val selectedPhoto = photos[0]
        val product = products[selectedIndex]
        LogHelper.logVerbose(
            TAG,
            "Populate showcase with ${products.size} products, ${photos.size} photos. Selected product: ${product}, ${selectedPhoto}"
        )
        viewModel.applyShowcase(
            photos,
            products,
            selectedPhoto,
            product,
            showcase.advancedPaymentAllowed(),
            showcase.orderId,
            showcase.serviceId,
            isRaw
        )
        // Statistics are sent after the view model has been populated with the same showcase.
        sendShowcaseStatistics(showcase)
    }

    // Each product's cost, price, currency, payment type and tariff type come from lookups on the
    // showcase itself. Products are later matched back to the showcase by amount, not by id.
    private fun IFeaturedPhotosShowcase.mapProducts() = products.map {
        val tariff = getProductTariff(it)
        ShowcaseProductPaymentViewModel(
            id = "id",
            amount = it.amount,
            cost = getProductCost(it),
            internalCurrency = internalPayment(it),
            price = getProductPrice(it),
            paymentType = getProductPaymentType(it),
            tariffType = getProductTariffType(it),
            offeredAmount = it.offeredAmount,
            paymentFlowDescription = tariff?.paymentFlowDescription
        ).also {
            log("New showcase product: $it")
        }
    }

    // Cancellation never reaches this mapping, because processAdvancedPaymentResult handles it
    // first. Any issue not listed maps to UNKNOWN.
    private fun Issue.mapToServiceIssue() = when (this) {
        Issue.NATIVE_PAYMENT_UNSUPPORTED,
        Issue.NATIVE_PAYMENT_PAY_ISSUE,
        Issue.NATIVE_PAYMENT_INVALID_STATE -> PurchaseIssue.PAYMENT
        Issue.NATIVE_PAYMENT_CONNECTION_ISSUE -> PurchaseIssue.MARKET_CONNECTION
        Issue.BILLING_PROVIDE_ISSUE -> PurchaseIssue.FINALIZE
        Issue.NATIVE_PAYMENT_FINALIZE_ERROR -> PurchaseIssue.FINALIZE
        else -> PurchaseIssue.UNKNOWN
    }

    private fun mapToShowcasePhotoModel(photos: List<IFeaturedPhotosShowcase.IPhoto>) = photos.map {
        ShowcasePhotoModel(it.id, it.url)
    }

    // A null issue skips the event, but the showcase is restarted in every case.
    private fun onAdvancedPaymentFailed(issue: PurchaseIssue?) {
        log("On advanced payment failed with issue $issue")
        issue?.also {
            viewModel.purchaseIssueEvent.setValueNow(it)
        }
        log("Restart showcase")
        onRestartRequest()
    }

    // Reports the amount of the selected product, or 0 when no product is selected.
    private fun onPurchaseCompleted() {
        val selectedProduct = viewModel.getSelectedProduct()
        logb("On purchase completed. Dispatch close with result amount=${selectedProduct?.amount}")
        viewModel.amountEvent.setValueNow(viewModel.getSelectedProduct()?.amount?.toLong() ?: 0L)
    }

    // The block gets the selected photo id and view product. The view product is resolved to the
    // showcase product, and the payload carries the photo id and that product's amount.
    private fun purchase(advancedPayment: Boolean) {
        letIfBothNotNull(
            viewModel.getSelectedPhotoId(),
            viewModel.getSelectedProduct()
        ) { selectedPhotoId, _selectedProduct ->
            logb("Purchase Featuring of PhotoId #$selectedPhotoId, and product: $_selectedProduct.")

            val product = getShowcaseProduct(_selectedProduct)
            if (product != null) {
                onPurchaseRequest(
                    product,
                    ImpressionsPayload(selectedPhotoId, product.amount),
                    advancedPayment,
                    viewModel.isRaw()
                )
            } else {
                loge("Product unavailable")
            }
        }
    }

    // Returns the first showcase product whose amount equals the view product's amount. It returns
    // null when no showcase is loaded or no amount matches. If two products share an amount, the
    // earlier one wins.
    private fun getShowcaseProduct(viewProduct: ShowcaseProductPaymentViewModel): IImpressionsProduct? {
        showcase?.products?.forEach {
            if (it.amount == viewProduct.amount) {
                return it
            }
        }
        return null
    }

    // Launched in viewModelScope, so the send is cancelled if the view model is cleared before it
    // finishes.
    private fun sendShowcaseStatistics(showcase: IFeaturedPhotosShowcase) {
        viewModel.viewModelScope.launch {
            analyticsController.sendCoubstatShowcasePricesEvent(showcase)
        }
    }

    // logb logs at trace level and loge at debug level, both in the Billing group.
    private fun logb(message: String) {
        logTraceGroup(this, "Billing", message)
    }

    private fun loge(message: String) {
        logDebugGroup(this, "Billing", message)
    }
}
