/*
 * Runs one in-app sale for a subclass-supplied showcase flow and turns the flow's LiveData into a
 * single view state plus one-off side effects. init creates the flow, binds it to the saved-state
 * owner and registers three forever observers, so init must run before any other call that touches
 * the flow. Showcase statuses rebuild the view state, purchase statuses route to overridable
 * handlers, and several failures reload the showcase through restartSale. Side effects are
 * buffered per coroutine until a collector subscribes, and the observers are detached in
 * onCleared.
 */
package ru.lorrevio.client.v3.ui.sales

import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.flow.ISaleFlow.ErrorType
import ru.lorrevio.client.core_module.products.flow.ISaleFlow.PurchaseStatus
import ru.lorrevio.client.core_module.products.flow.IShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Base Sales view model for in-app products provided in a showcase [IProduct].
 * Purchase requests are sent using [IShowcaseSaleFlow.purchase].
 * @param Product product data type.
 * @param ShowCase showcase holding the products.
 * @param Payload order payload sent with a purchase.
 * @param ShowcaseState UI state built from the loaded showcase.
 */
abstract class BaseSaleViewModel<
        Product: IProduct,
        ShowCase: IServiceShowcase<Product>,
        Payload: IOrderPayload,
        ShowcaseState>(
            private val uniNoticeRepository: UniNoticeRepository,
            private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Set only when a showcase is applied; true when the showcase arrived with an ERROR status. It
     * is forwarded to every purchase request and suppresses the payment-methods notice on
     * MARKET_UNAVAILABLE.
     */
    var isRaw = false
        private set
    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var saleFlow: IShowcaseSaleFlow<Product, ShowCase, Payload>
    /**
     * Last showcase applied by onShowcaseLoaded, kept even when buildShowcaseState returned null;
     * stays null until the first status carrying data.
     */
    private var showcase: ShowCase? = null
    /**
     * Starts as Loading regardless of getInitialViewState, which only applies on later LOADING
     * statuses.
     */
    private val mutableViewState = MutableStateFlow<ShowcaseViewState<ShowcaseState>>(ShowcaseViewState.Loading)

    /**
     * Collect updates of current state to render in UI
     */
    private val viewStateFlow: StateFlow<ShowcaseViewState<ShowcaseState>> = mutableViewState.asStateFlow()

    /**
     * No replay, so an effect emitted with no collector would be lost; sendSideEffect waits for a
     * subscriber before emitting.
     */
    private val sideEffects = MutableSharedFlow<ShowcaseSideEffect>()
    val sideEffectFlow = sideEffects.asSharedFlow()

    /**
     * Observers are kept as fields because observeForever is not lifecycle-bound, and onCleared
     * must remove these same instances.
     */
    private val showcaseObserver: Observer<Status<ShowCase>?> = Observer {
        onShowcaseStatus(it)
    }

    private val restoredPurchaseObserver: Observer<Boolean?> = Observer {
        onRestoredPurchase(it)
    }

    private val purchaseStatusObserver: Observer<PurchaseStatus?> = Observer {
        onPurchaseStatusChanged(it)
    }

    /**
     * Registers all three observers with observeForever, so their callbacks keep arriving until
     * onCleared removes them.
     */
    private fun bindSaleFlow(stateRegistryOwner: SavedStateRegistryOwner, flow: IShowcaseSaleFlow<Product, ShowCase, Payload>){
        logInfo("Bind flow $flow with view to saved / restore states and data observers")
        flow.bindWithView(stateRegistryOwner)
        flow.showcaseData.observeForever(showcaseObserver)
        flow.restoredPurchase.observeForever(restoredPurchaseObserver)
        flow.purchaseStatus.observeForever(purchaseStatusObserver)
    }

    /**
     * Called once per init; the returned flow becomes the single source of showcase and purchase
     * events.
     */
    protected abstract fun createSaleFlow(caller: SalesCaller?): IShowcaseSaleFlow<Product, ShowCase, Payload>

    /**
     * Builds the UI state for the loaded showcase, or null if it can't be shown
     */
    protected abstract fun buildShowcaseState(showcase: ShowCase, isRaw: Boolean): ShowcaseState?

    /**
     *  Prepare advanced showcase model to start sales flow
     */
    protected abstract fun mapToAdvancedShowcase(showcase: ShowCase):AdvancedShowcase?

    /**
     * Identifier of purchase made by user during showcase flow.
     */
    protected abstract fun getPurchaseId(): Long

    /**
     * Throws if init has not been called yet.
     */
    protected fun getSaleFlow(): IShowcaseSaleFlow<Product, ShowCase, Payload> {
        return saleFlow
    }

    protected fun getShowcase(): ShowCase? = showcase

    fun getViewStateFlow(): StateFlow<ShowcaseViewState<ShowcaseState>> {
        return viewStateFlow
    }

    /**
     * Lets subclasses modify the state beyond the transitions handled here.
     */
    protected fun getMutableViewState(): MutableStateFlow<ShowcaseViewState<ShowcaseState>> {
        return mutableViewState
    }

    fun init(stateRegistryOwner: SavedStateRegistryOwner, caller: SalesCaller?) {
        logInfo("On init sale view model")
        saleFlow = createSaleFlow(caller)
        bindSaleFlow(stateRegistryOwner, getSaleFlow())
    }

    /**
     * Only triggers the request; the result comes back asynchronously through showcaseObserver as
     * LOADING, SUCCESS or ERROR statuses.
     */
    open fun loadShowcase(){
        logInfo("Load showcase with saleFlow: ${getSaleFlow()}")
        getSaleFlow().showcase()
    }

    protected fun logInfo(message: String) {
        logTraceGroup(this, "Billing", message)
    }

    protected fun logError(message: String){
        logDebugGroup(this, "Billing", message)
    }

    /**
     * Applied on each LOADING status, so an override can keep showing content during a reload.
     */
    protected open fun getInitialViewState(): ShowcaseViewState<ShowcaseState>{
        return ShowcaseViewState.Loading
    }

    /**
     * Called when the sale flow restored a previous purchase.
     */
    @CallSuper
    protected open fun onPreviousPurchaseRestored(purchaseCancelled: Boolean) {
        // Subclasses overriding this must call super, or the PreviousPurchaseCompensated side
        // effect is never sent.
        logInfo("On previous payment restored. Purchase cancelled: $purchaseCancelled")
        sendSideEffect(ShowcaseSideEffect.PreviousPurchaseCompensated(purchaseCancelled))
    }

    /**
     * A cancelled purchase reloads the showcase so the user can place a new order.
     */
    protected fun onSaleFlowCancelled() {
        logInfo("Sales flow was cancelled by user.")
        logInfo("Restart Showcase to make new order")
        restartSale()
    }

    @CallSuper
    protected open fun onSaleFlowError(issue: ErrorType) {
        logError("Sales flow error. Type: $issue")
        // Order-related failures (PLACE_ORDER, REQUEST_PAYMENT, PAYMENT_INVALID, FINALIZE_ERROR,
        // INVALID_STATE) reload the showcase; the remaining types leave the current state as is.
        // Every branch that reaches the end emits OnSaleFlowError.
        when(issue) {
            ErrorType.UNKNOWN -> {}
            ErrorType.PLACE_ORDER -> {
                restartSale()
            }
            ErrorType.REQUEST_PAYMENT -> {
                restartSale()
            }
            ErrorType.PAYMENT_INVALID -> {
                restartSale()
            }
            ErrorType.FINALIZE_ERROR -> {
                restartSale()
            }
            ErrorType.MARKET_UNAVAILABLE -> {
                // Returning here skips both the notice fetch and the OnSaleFlowError side effect
                // for a raw showcase.
                if (isRaw) return
                uniNoticeRepository.fetchNoticeIfNoTimeout(NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id ?: "", null)
            }
            ErrorType.MARKET_CONNECTION -> {}
            ErrorType.PENDING_PURCHASE -> {}
            ErrorType.INVALID_STATE -> {
                restartSale()
            }
            ErrorType.CONCURRENT_PURCHASE -> {}
            ErrorType.SERVICE_FORBIDDEN -> {}
        }
        sendSideEffect(ShowcaseSideEffect.OnSaleFlowError(issue))
    }

    protected fun onPurchaseStarted() {
        logInfo("Start purchasing on showcase")
        // Only a Showcase state gets isPurchasing set; Loading or Error are left unchanged, so a
        // purchase started during a reload shows no progress flag.
        mutableViewState.update {
            when(it) {
                is ShowcaseViewState.Showcase -> it.copy(
                    isPurchasing = true
                )
                else -> it
            }
        }
    }

    protected fun purchase(product: Product, payload: Payload, onlyAdvanced: Boolean) {
        logInfo("Purchase request of product $product")
        logInfo("Only advanced: $onlyAdvanced. Is raw: $isRaw")
        // isRaw comes from the last applied showcase, so purchases made from a showcase delivered
        // with an error are flagged raw.
        getSaleFlow().purchase(product, payload, isRaw, onlyAdvanced)
    }

    protected open fun onAdvancedPaymentRequired() {
        logInfo("Advanced payment required for this product.")
        // Nothing is sent while no showcase has been loaded; a null result from
        // mapToAdvancedShowcase is still sent inside the side effect.
        showcase?.let {
            sendSideEffect(ShowcaseSideEffect.AdvancedPaymentRequested(mapToAdvancedShowcase(it)))
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Calls getSaleFlow, so clearing a view model whose init never ran throws.
        val flow = getSaleFlow()
        flow.showcaseData.removeObserver(showcaseObserver)
        flow.restoredPurchase.removeObserver(restoredPurchaseObserver)
        flow.purchaseStatus.removeObserver(purchaseStatusObserver)
    }

    /**
     * Called when the in-app purchase succeeded
     */
    @CallSuper
    protected open fun onPurchaseSucceeded() {
        logInfo("Purchase succeed")
        // getPurchaseId is read at the moment of success, so subclasses must have it ready before
        // the SUCCEED status arrives.
        sendSideEffect(ShowcaseSideEffect.PurchaseCompleted(getPurchaseId()))
    }

    fun restartSale() {
        logInfo("Restart request")
        loadShowcase()
    }

    protected fun onShowcaseLoadingError() {
        logError("Showcase loading error")
        mutableViewState.update {
            ShowcaseViewState.Error
        }
    }

    /**
     * For example, an ERROR status carrying a showcase arrives here with isRaw true; if
     * buildShowcaseState accepts it, the UI shows it with isPurchasing false.
     */
    private fun onShowcaseLoaded(showcase: ShowCase, isRaw: Boolean = false) {
        logInfo("Showcase loaded: $showcase, isRaw: $isRaw")
        this.showcase = showcase
        this.isRaw = isRaw
        // If buildShowcaseState returns null the state becomes Error, but showcase and isRaw are
        // still stored and statistics are still sent.
        buildShowcaseState(showcase = showcase, isRaw = isRaw)?.let { state ->
            mutableViewState.update {
                ShowcaseViewState.Showcase(showcase = state, isPurchasing = false)
            }
        } ?: mutableViewState.update {
            ShowcaseViewState.Error
        }

        // Send statistics
        sendShowcaseStatistics(showcase)
    }

    protected fun onShowcaseLoading() {
        logInfo("Start loading showcase")
        mutableViewState.update {
            getInitialViewState()
        }
    }

    private fun sendShowcaseStatistics(showcase: ShowCase) {
        // Runs in viewModelScope, so the event is cancelled if the view model is cleared first.
        viewModelScope.launch {
            analyticsController.sendCoubstatShowcasePricesEvent(showcase)
        }
    }

    protected fun sendSideEffect(sideEffect: ShowcaseSideEffect) {
        // Each effect gets its own coroutine; if no collector ever subscribes before the view
        // model is cleared, the scope is cancelled and the effect is dropped.
        viewModelScope.launch {
            // Wait until someone collects side effects
            sideEffects.subscriptionCount.first {
                it > 0
            }
            sideEffects.emit(sideEffect)
        }
    }

    /**
     * A null status is ignored. SUCCESS without data and ERROR without data both end in the Error
     * state; ERROR with data is applied as a raw showcase.
     */
    private fun onShowcaseStatus(status: Status<ShowCase>?) {
        status ?: return
        when (status.state) {
            LoadingState.SUCCESS -> {
                logInfo("On new showcase: $status")
                status.statusData?.let {
                    onShowcaseLoaded(it)
                } ?: onShowcaseLoadingError()
            }
            LoadingState.LOADING -> {
                logInfo("On showcase loading...")
                onShowcaseLoading()
            }
            LoadingState.ERROR -> {
                logError("On showcase load status error")
                // Use the showcase delivered with the error status, if any, as raw.
                status.statusData?.let {
                    onShowcaseLoaded(it, true)
                } ?: onShowcaseLoadingError()
            }
        }
    }

    /**
     * A null value means no restored purchase and is ignored; true or false is passed on as the
     * cancellation flag.
     */
    private fun onRestoredPurchase(it: Boolean?) {
        val purchaseCancelled = it ?: return
        logInfo("On some previous purchase restored. Cancelled new: $purchaseCancelled")
        onPreviousPurchaseRestored(purchaseCancelled)
    }

    private fun onPurchaseStatusChanged(it: PurchaseStatus?) {
        it ?: return
        when(it) {
            PurchaseStatus.PURCHASING -> {
                logInfo("On purchase in process...")
                onPurchaseStarted()
            }
            PurchaseStatus.SUCCEED -> {
                logInfo("On purchase succeed")
                onPurchaseSucceeded()
            }
            PurchaseStatus.CANCELLED -> {
                logInfo("On purchase cancelled")
                onSaleFlowCancelled()
            }
            PurchaseStatus.ADVANCED -> {
                logInfo("On purchase required advanced payment")
                onAdvancedPaymentRequired()
            }
            PurchaseStatus.ERROR -> {
                logError("On purchase completed with error")
                // purchaseError is read when the ERROR status is observed, so the flow must set it
                // before publishing that status.
                onSaleFlowError(getSaleFlow().purchaseError)
            }
        }
    }
}
