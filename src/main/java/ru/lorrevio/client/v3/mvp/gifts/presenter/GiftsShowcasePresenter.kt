/*
 * Drives a showcase screen that sells regular gifts and VIP presents to one recipient, connecting
 * two sale flows to the screen's view-model. setParams must run before the first onAttach: it
 * builds both flows, which onAttach then observes, binds to the view and starts loading. Loading
 * is chained: the gifts showcase is requested first, and when it arrives the VIP showcase is
 * requested, after which the view-model is switched to the SHOWCASE state. onPurchase sends the
 * selected product either to the gifts controller (free gifts) or to a sale flow. The flows'
 * status observers turn the outcome into view-model state, and cancellations and most errors
 * reload the showcases.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.VipPresentSaleFlow
import ru.lorrevio.client.core_module.products.flow.gift.GiftsSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.gift.GiftOrderPayload
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipPresentPayload
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.GiftsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.view.IGiftsShowcaseView
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftProduct
import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.VipCategoryModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.toCategoryModel

/**
 * The view-model is read from the view during construction, so the view must already expose it
 * when the presenter is injected.
 */
@FragmentScope
class GiftsShowcasePresenter @Inject constructor(
    view: IGiftsShowcaseView,
    private val paymentFabric: IPaymentProviderFabric,
    private val salesController: ServiceSalesController,
    private val accountGateway: IAccountGateway,
    private val systemSettingsController: SystemSettingsController,
    private val analyticsManager: AnalyticsManager,
    private val tracer: IPerformanceTracer,
    private val analyticsController: AnalyticsController,
    private val giftController: GiftsController,
    private val navigator: Navigator,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val appSettings: IAppSettingsGateway,
) : BaseLifecyclePresenter<IGiftsShowcaseView>(view), IGiftsShowcasePresenter {

    /**
     * Both flows stay null until setParams runs. Every use goes through a safe call, so any
     * earlier call does nothing.
     */
    private var giftsSaleFlow: GiftsSaleFlow? = null
    private var vipPresentSaleFlow: VipPresentSaleFlow? = null

    /**
     * These hold the latest showcases delivered by the flows and are replaced on each reload.
     * Category selection, product lookup during purchase and prepareShowcases all read them.
     */
    private var giftsShowcase: IGiftsShowcase? = null
    private var vipPresentShowcase: IVipPresentShowcase? = null

    /**
     * Used for the screen-open statistics event and, as a string, in gift payloads. It becomes an
     * empty string when null.
     */
    private var coubstatSource: CoubstatFromEvent? = null

    private val viewModel: IGiftsShowcaseViewModel = view.showcaseViewModel
    /**
     * Stays -1 until setParams assigns the real recipient. Free gifts are sent to this id.
     */
    private var recipientId: Long = -1

    /**
     * Null statuses are ignored. An ERROR status that still carries data is treated as a loaded
     * showcase flagged as raw. A SUCCESS or ERROR status without data puts the screen into the
     * ERROR state.
     */
    private val giftsShowcaseObserver = Observer<Status<IGiftsShowcase>?> { status ->
        status ?: return@Observer
        when (status.state) {
            LoadingState.SUCCESS -> status.statusData?.let { onGiftsShowcaseReady(it) }
                ?: viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.ERROR)
            LoadingState.LOADING -> viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.LOADING)
            LoadingState.ERROR -> status.statusData?.let { onGiftsShowcaseReady(it, true) }
                ?: viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.ERROR)
        }
    }

    /**
     * Unlike the gifts observer, an ERROR status with data is handled exactly like a success here,
     * so the raw flag is left as the gifts showcase set it.
     */
    private val vipPresentsShowcaseObserver = Observer<Status<IVipPresentShowcase>?> { status ->
        status ?: return@Observer
        when (status.state) {
            LoadingState.SUCCESS -> status.statusData?.let { onVipShowcaseReady(it) }
                ?: viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.ERROR)
            LoadingState.LOADING -> viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.LOADING)
            LoadingState.ERROR -> status.statusData?.let { onVipShowcaseReady(it) }
                ?: viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.ERROR)
        }
    }

    /**
     * Free gifts bypass the sale flows, so this callback stands in for their status observer.
     * Success shares the paid completion path. An error only reports failure and does not reload
     * the showcases.
     */
    private val freeGiftCallback: Callbacks.ApiCallback = object : Callbacks.ApiCallback {
        override fun onSuccess(successMessage: String) = onPurchaseCompleted()
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            debugB("On purchase completed with error")
            viewModel.onPurchaseFinished(false)
        }
    }

    /**
     * Reacts to status changes of the VIP flow only. On ERROR the error type is read back from
     * that same flow. If the flow holds no error type, nothing happens and the screen stays in its
     * current state.
     */
    private val vipPurchaseObserver = Observer<ISaleFlow.PurchaseStatus> { status ->
        status ?: return@Observer
        when (status) {
            ISaleFlow.PurchaseStatus.PURCHASING -> {
                debugB("On purchasing...")
                viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.PURCHASING)
            }
            ISaleFlow.PurchaseStatus.SUCCEED -> {
                debugB("On purchase succeed.")
                onPurchaseCompleted()
            }
            ISaleFlow.PurchaseStatus.CANCELLED -> {
                debugB("On purchase cancelled")
                debugB("Restart Showcase to make new order")
                restart()
            }
            ISaleFlow.PurchaseStatus.ADVANCED -> {
                debugB("On advanced purchase required.")
                viewModel.goToAdvancedState()
            }
            ISaleFlow.PurchaseStatus.ERROR -> {
                debugE("On purchase error")
                vipPresentSaleFlow?.purchaseError?.let { errorType -> onPurchaseError(errorType) }
            }
        }
    }

    /**
     * Mirrors the VIP observer for the gifts flow. It is kept separate so that ERROR reads the
     * error type from the flow that emitted it.
     */
    private val giftPurchaseObserver = Observer<ISaleFlow.PurchaseStatus> { status ->
        status ?: return@Observer
        when (status) {
            ISaleFlow.PurchaseStatus.PURCHASING -> {
                debugB("On purchasing...")
                viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.PURCHASING)
            }
            ISaleFlow.PurchaseStatus.SUCCEED -> {
                debugB("On purchase succeed.")
                onPurchaseCompleted()
            }
            ISaleFlow.PurchaseStatus.CANCELLED -> {
                debugB("On purchase cancelled")
                debugB("Restart Showcase to make new order")
                restart()
            }
            ISaleFlow.PurchaseStatus.ADVANCED -> {
                debugB("On advanced purchase required.")
                viewModel.goToAdvancedState()
            }
            ISaleFlow.PurchaseStatus.ERROR -> {
                debugE("On purchase error")
                giftsSaleFlow?.purchaseError?.let { errorType -> onPurchaseError(errorType) }
            }
        }
    }

    /**
     * One instance is registered on both flows. It forwards whether a restored earlier payment
     * ended up cancelled.
     */
    private val restorePurchaseObserver = Observer<Boolean> { purchaseWasCanceled ->
        purchaseWasCanceled ?: return@Observer
        debugB("On previous payment restored. Purchase cancelled: $purchaseWasCanceled")
        viewModel.restoredPurchaseEvent.value = purchaseWasCanceled
    }


    /**
     * The fields are set before the flows are built, and the statistics event reads
     * coubstatSource, so it is sent last. Everything in onAttach depends on the flows created
     * here.
     */
    override fun setParams(recipientId: Long, eventSource: CoubstatFromEvent, caller: SalesCaller?) {
        this.coubstatSource = eventSource
        this.recipientId = recipientId
        initSaleFlow(recipientId, caller)
        sendStatistics()
    }

    override fun onDiamondsOpen() {
        navigator.openCoinsOrFeature(view)
    }

    /**
     * observeForever registrations outlive the lifecycle, so each one added in onAttach is removed
     * here. The restore observer is removed from both flows because it was added to both.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        giftsSaleFlow?.let { flow ->
            flow.showcaseData.removeObserver(giftsShowcaseObserver)
            flow.purchaseStatus.removeObserver(giftPurchaseObserver)
            flow.restoredPurchase.removeObserver(restorePurchaseObserver)
        }
        vipPresentSaleFlow?.let { flow ->
            flow.showcaseData.removeObserver(vipPresentsShowcaseObserver)
            flow.purchaseStatus.removeObserver(vipPurchaseObserver)
            flow.restoredPurchase.removeObserver(restorePurchaseObserver)
        }
    }

    /**
     * Setup runs only on the first attach. Later re-attaches keep the existing observers and
     * showcases instead of registering duplicates and reloading.
     */
    override fun onAttach() {
        super.onAttach()
        if (!isFirstAttach) {
            return
        }

        giftsSaleFlow?.apply {
            showcaseData.observeForever(giftsShowcaseObserver)
            purchaseStatus.observeForever(giftPurchaseObserver)
            restoredPurchase.observeForever(restorePurchaseObserver)
        }
        vipPresentSaleFlow?.apply {
            showcaseData.observeForever(vipPresentsShowcaseObserver)
            purchaseStatus.observeForever(vipPurchaseObserver)
            restoredPurchase.observeForever(restorePurchaseObserver)
        }

        // Binding happens after the observers are in place and before loading starts, so that no
        // status emitted during loading is missed.
        giftsSaleFlow?.bindWithView(view.savedStateRegistryOwner)
        vipPresentSaleFlow?.bindWithView(view.savedStateRegistryOwner)

        loadShowcases()
    }

    /**
     * Passes the order id, service id and advanced-payment permission of the gifts showcase with
     * the category. If the showcase has not loaded, nothing is selected.
     */
    override fun onGiftCategorySelected(category: ICategoryModel) {
        giftsShowcase?.let { showcase ->
            debugB("On regular gifts category selected.")
            viewModel.selectCategory(category, showcase.orderId, showcase.serviceId, showcase.advancedPaymentAllowed())
        }
        sendGiftsCategoryStatistics(category.id)
    }

    /**
     * Same as gift selection, but uses the VIP showcase. Its statistics event carries no category
     * id.
     */
    override fun onVipCategorySelected(category: ICategoryModel) {
        vipPresentShowcase?.let { showcase ->
            debugB("On vip-present category selected.")
            viewModel.selectCategory(category, showcase.orderId, showcase.serviceId, showcase.advancedPaymentAllowed())
        }
        sendVipCategoryStatistics()
    }

    /**
     * Trace-level log under the "Billing" group. debugE logs the same group at debug level.
     */
    private fun debugB(message: String) {
        logTraceGroup(this, "Billing", message)
    }

    private fun debugE(message: String) {
        logDebugGroup(this, "Billing", message)
    }

    /**
     * The event is launched only when the view-model is an androidx ViewModel, using its scope.
     * Otherwise it is silently skipped, and it is also skipped when no VIP showcase has loaded.
     */
    private fun sendVipCategoryStatistics() {
        vipPresentShowcase?.let { showcase ->
            (viewModel as? ViewModel)?.viewModelScope?.launch {
                analyticsController.sendCoubstatShowcasePricesEvent(showcase)
            }
        }
    }

    private fun sendGiftsCategoryStatistics(categoryId: Int) {
        giftsShowcase?.let { showcase ->
            (viewModel as? ViewModel)?.viewModelScope?.launch {
                analyticsController.sendCoubstatShowcasePricesEvent(showcase, categoryId)
            }
        }
    }

    /**
     * Both flows receive the same recipient, dependencies and caller. The caller may be null.
     */
    private fun initSaleFlow(recipientId: Long, caller: SalesCaller?) {
        giftsSaleFlow = GiftsSaleFlow(
            recipientId,
            paymentFabric,
            salesController,
            accountGateway,
            tracer,
            analyticsManager,
            apiFeatureProvider,
            caller,
            appSettings
        )
        vipPresentSaleFlow = VipPresentSaleFlow(
            recipientId,
            paymentFabric,
            salesController,
            accountGateway,
            tracer,
            analyticsManager,
            apiFeatureProvider,
            caller,
            appSettings
        )
    }

    /**
     * Each gifts-showcase category is converted against the showcase it came from. The result is
     * empty before the showcase loads.
     */
    private fun getGiftsShowcaseCategories(): List<ICategoryModel> {
        return giftsShowcase?.let { showcase ->
            showcase.categories.map { it.toCategoryModel(showcase) }
        } ?: emptyList()
    }

    /**
     * All VIP products go into a single category with id 1000 titled "VIP". Its default index
     * points to the product whose tariff is marked default. For example, with tariff ids [7, 30,
     * 90] and tariff 30 as the default, the index is 1. With no default tariff or no matching
     * product, indexOf yields -1.
     */
    private fun getVipPresentShowcaseCategories(): List<ICategoryModel> {
        return vipPresentShowcase?.let { showcase ->
            val products = mutableListOf<ShowcaseProductPaymentViewModel>().apply {
                showcase.products.forEach { product ->
                    mapToProductModel(product, showcase).let { newProductModel ->
                        add(newProductModel)
                        log("New showcase product: $newProductModel")
                    }
                }
            }

            // If no tariff is marked default, defaultTariff is null, and a product only matches if
            // its tariffId is also null.
            val defaultTariff = showcase.tariffs.find { it.default }
            val defaultProduct =
                showcase.products.find { it.tariffId == defaultTariff?.id }

            listOf<ICategoryModel>(
                VipCategoryModel(
                    1000,
                    "VIP",
                    showcase.products.indexOf(defaultProduct),
                    products
                )
            )
        } ?: emptyList()
    }

    /**
     * The selected view product is matched to the showcase product by giftId. If there is no
     * match, the method logs and returns without telling the view-model, so the purchase is never
     * marked finished. An unset message or anonymous flag falls back to "" and false.
     */
    private fun purchaseGift(product: GiftProduct, advancedPayment: Boolean, isRawShowcaseData: Boolean) {
        debugB("Purchase Regular Gift: $product")
        val giftProduct =
            giftsShowcase?.products?.find { it.giftId == product.giftId } ?: run {
                logDebug(this, "Can't find showcase product from viewproduct: $product")
                return
            }

        (viewModel.message.value ?: "").let { message ->
            (viewModel.anonymous.value ?: false).let { isAnonymous ->
                val coubstatSourceString = coubstatSource?.asStringSource ?: ""
                // Free gifts go straight through the gifts controller and report back through
                // freeGiftCallback. Paid gifts go through the sale flow, whose result arrives
                // through giftPurchaseObserver.
                if (giftProduct.isFree) {
                    giftController.sendFreeGift(
                        userId = recipientId,
                        text = message,
                        giftId = product.giftId,
                        isHidden = isAnonymous,
                        sourceScreen = coubstatSourceString,
                        callback = freeGiftCallback
                    )
                } else {
                    giftsSaleFlow?.purchase(
                        product = giftProduct,
                        payload = GiftOrderPayload(message, isAnonymous, coubstatSourceString),
                        isRawProduct = isRawShowcaseData,
                        advancedPayment = advancedPayment
                    )
                }
            }

        }

    }

    /**
     * A VIP view product's id is the tariffId as a string, as built by mapToProductModel, so the
     * lookup compares strings. Only the anonymous flag goes into the payload; the message is not
     * sent.
     */
    private fun purchaseVip(product: ShowcaseProductPaymentViewModel, advancedPayment: Boolean, isRawShowcaseData: Boolean) {
        debugB("Purchase VIP: $product")
        val vipProduct =
            vipPresentShowcase?.products?.find { it.tariffId.toString() == product.id } ?: run {
                logDebug(this, "Can't find showcase product from viewproduct: $product")
                return
            }

        (viewModel.anonymous.value ?: false).let { isAnonymous ->
            vipPresentSaleFlow?.purchase(
                product = vipProduct,
                payload = VipPresentPayload(
                    hidden = isAnonymous
                ),
                isRawProduct = isRawShowcaseData,
                advancedPayment = advancedPayment
            )
        }
    }

    /**
     * Only the gifts showcase is requested here. The VIP showcase is requested from
     * onGiftsShowcaseReady, so the two loads never overlap.
     */
    private fun loadShowcases() {
        debugB("Load showcases....")
        giftsSaleFlow?.let {
            debugB("Load Regular Gifts first...")
            it.showcase()
        }
    }

    /**
     * A restart reruns the whole chained load from the gifts showcase. Its completion again sets
     * the SHOWCASE state.
     */
    private fun restart() {
        debugB("Restart presenter")
        loadShowcases()
    }

    /**
     * Several error types collapse into PAYMENT. The issue is always reported first. Any issue
     * other than UNKNOWN, SERVICE_FORBIDDEN and MARKET_UNAVAILABLE then reloads the showcases and
     * stops. For example, PLACE_ORDER reloads, while SERVICE_FORBIDDEN falls through.
     */
    private fun onPurchaseError(type: ISaleFlow.ErrorType) {
        debugE("Sales flow error. Type: $type")
        val issue = when (type) {
            ISaleFlow.ErrorType.UNKNOWN                 -> IGiftsShowcaseViewModel.PurchaseIssue.UNKNOWN
            ISaleFlow.ErrorType.PLACE_ORDER             -> IGiftsShowcaseViewModel.PurchaseIssue.PLACE_ORDER
            ISaleFlow.ErrorType.MARKET_CONNECTION       -> IGiftsShowcaseViewModel.PurchaseIssue.MARKET_CONNECTION
            ISaleFlow.ErrorType.REQUEST_PAYMENT         -> IGiftsShowcaseViewModel.PurchaseIssue.PAYMENT
            ISaleFlow.ErrorType.PAYMENT_INVALID         -> IGiftsShowcaseViewModel.PurchaseIssue.PAYMENT
            ISaleFlow.ErrorType.FINALIZE_ERROR          -> IGiftsShowcaseViewModel.PurchaseIssue.FINALIZE
            ISaleFlow.ErrorType.INVALID_STATE           -> IGiftsShowcaseViewModel.PurchaseIssue.PAYMENT
            ISaleFlow.ErrorType.MARKET_UNAVAILABLE      -> IGiftsShowcaseViewModel.PurchaseIssue.MARKET_UNAVAILABLE
            ISaleFlow.ErrorType.CONCURRENT_PURCHASE     -> IGiftsShowcaseViewModel.PurchaseIssue.PAYMENT
            ISaleFlow.ErrorType.SERVICE_FORBIDDEN       -> IGiftsShowcaseViewModel.PurchaseIssue.SERVICE_FORBIDDEN
            ISaleFlow.ErrorType.PENDING_PURCHASE        -> IGiftsShowcaseViewModel.PurchaseIssue.PENDING_PURCHASE
        }
        viewModel.onPurchaseIssue(issue)

        val isUnknownIssue = issue == IGiftsShowcaseViewModel.PurchaseIssue.UNKNOWN
        val isServiceForbidden = issue == IGiftsShowcaseViewModel.PurchaseIssue.SERVICE_FORBIDDEN
        val isImpossiblePaymentProvider = issue == IGiftsShowcaseViewModel.PurchaseIssue.MARKET_UNAVAILABLE

        // A reload is done for issues where placing a new order can help. The three excluded
        // issues end the purchase instead.
        if (!isUnknownIssue && !isImpossiblePaymentProvider && !isServiceForbidden) {
            restart()
            return
        }

        // Для сырых данных витрины дополнительная обработка не требуется.
        if (viewModel.raw && !isServiceForbidden) return
        // Reached for SERVICE_FORBIDDEN in every case, and for UNKNOWN or MARKET_UNAVAILABLE only
        // when the showcase is not raw.
        viewModel.onPurchaseFinished(false)
    }

    /**
     * Shared by paid purchases from both flows and by successful free gifts.
     */
    private fun onPurchaseCompleted() {
        debugB("On purchase successfully completed")
        viewModel.onPurchaseFinished(true)
    }

    private fun mapToProductModel(
        showcaseProduct: IVipPresentProduct,
        showcase: IVipPresentShowcase
    ) = ShowcaseProductPaymentViewModel(
        id = showcaseProduct.tariffId.toString(),
        amount = showcaseProduct.days,
        cost = showcase.getProductCost(showcaseProduct),
        internalCurrency = showcase.internalPayment(showcaseProduct),
        price = showcase.getProductPrice(showcaseProduct),
        paymentType = showcase.getProductPaymentType(showcaseProduct),
        tariffType = showcase.getProductTariffType(showcaseProduct),
        paymentFlowDescription = showcase.getProductTariff(showcaseProduct)?.paymentFlowDescription
    )

    /**
     * Records that the screen was opened, using the default source when none was given. Its result
     * is only logged.
     */
    private fun sendStatistics() {
        analyticsController.sendCoubstatClickEvent(
            CoubstatEventId.GIFTS_SHOWCASE,
            coubstatSource ?: CoubstatFromEvent.default(),
            object : Callbacks.ApiCallback {
                override fun onSuccess(successMessage: String) {
                    debugB("Coubstat event successfully sent")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    debugE("Failed to send coubstat event")
                }
            })
    }

    /**
     * isRaw is true only when the flow reported ERROR but still supplied a showcase. The flag is
     * kept on the view-model and later passed to the flows as isRawProduct. When no VIP flow
     * exists, loading ends here; otherwise the VIP showcase is requested next.
     */
    private fun onGiftsShowcaseReady(newShowcase: IGiftsShowcase, isRaw: Boolean = false) {
        debugB("Regular gifts showcase loaded: $newShowcase")
        giftsShowcase = newShowcase
        viewModel.raw = isRaw

        if (vipPresentSaleFlow == null) {
            debugB("There is no VipGifts Sale Flow, so showcases are loaded")
            onShowcaseLoaded()
            return
        }
        debugB("Load Vip Presents now...")
        vipPresentSaleFlow?.showcase()
    }

    /**
     * Last step of the chained load. The VIP showcase is stored before the screen moves to
     * SHOWCASE, so prepareShowcases can read it.
     */
    private fun onVipShowcaseReady(newShowcase: IVipPresentShowcase) {
        debugB("Vip presents showcase loaded: $newShowcase")
        vipPresentShowcase = newShowcase
        onShowcaseLoaded()
    }

    private fun onShowcaseLoaded() {
        debugB("On showcases loaded!")
        viewModel.setViewState(IGiftsShowcaseViewModel.ViewState.SHOWCASE)
    }

    /**
     * Gift categories come first and the single VIP category is appended after them. Either part
     * is empty if its showcase has not loaded.
     */
    override fun prepareShowcases() {
        val presentShowcase: List<ICategoryModel> = getGiftsShowcaseCategories()
        val vipShowcase: List<ICategoryModel> = getVipPresentShowcaseCategories()

        viewModel.setCategories(presentShowcase.toMutableList().apply { addAll(vipShowcase) })
    }

    /**
     * Dispatches on the type of the selected category. A gift category needs a GiftProduct
     * selected, or nothing happens. A null or other category type also does nothing. The stored
     * raw flag is passed along so the flows know the showcase came from an error status.
     */
    override fun onPurchase(advancedPayment: Boolean) {
        when (val category = viewModel.selectedCategory.value) {
            is GiftCategoryModel -> {
                debugB("Try to purchase gift")
                (viewModel.selectedProduct.value as? GiftProduct)?.let { selectedProduct ->
                    debugB("Selected gift is ${selectedProduct.giftId} cost=${selectedProduct.cost}")
                    purchaseGift(selectedProduct, advancedPayment, viewModel.raw)
                }
            }
            is VipCategoryModel -> {
                debugB("Try to purchase vip present")
                viewModel.selectedProduct.value?.let { selectedProduct ->
                    debugB("Selected vip product is ${selectedProduct.id} cost=${selectedProduct.cost}")
                    purchaseVip(selectedProduct, advancedPayment, viewModel.raw)
                }
            }
        }
    }

    companion object
}
