/*
 * Base presenter that connects a view to a showcase sale flow and turns the flow's LiveData
 * updates into abstract callbacks for subclasses. On the first attach it binds the flow to the
 * view's saved-state owner, adds three observeForever observers for showcase status, restored
 * purchases and purchase status, and then requests the showcase. These observers are not tied to
 * any lifecycle, so onDestroy must remove them from the same currentFlow. Purchase and restart
 * requests go straight to currentFlow, and their results come back only through the observers.
 */
package ru.lorrevio.client.v3.mvp.sales.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.IShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

abstract class BaseSalePresenter<T : IMvpLifecycleView, Product : IProduct, ShowCase : IServiceShowcase<Product>, Payload: IOrderPayload>(
        view: T
) : BaseLifecyclePresenter<T>(view) {

    /**
     * Read again at each use, so it must return the same instance each time; otherwise onDestroy
     * would remove observers from a flow they were never added to.
     */
    abstract val currentFlow: IShowcaseSaleFlow<Product, ShowCase, Payload>

    /**
     * Observers for getting data from sale flow
     */
    private val showcaseObserver = Observer<Status<ShowCase>?> { status ->
        when (status?.state) {
            LoadingState.ERROR -> {
                loge("On showcase load status error")
                if (status.statusData != null) {
                    onShowcaseLoaded(status.statusData, true)
                } else {
                    onShowcaseLoadError()
                }
            }
            LoadingState.SUCCESS -> {
                logb("On new showcase: $status")
                if (status.statusData != null) {
                    onShowcaseLoaded(status.statusData)
                } else {
                    onShowcaseLoadError()
                }
            }
            LoadingState.LOADING -> {
                logb("On showcase loading...")
                onShowcaseLoading()
            }
            null -> {}
        }
    }

    /**
     * The value is the cancelled flag handed to onPreviousPurchaseRestored; null is skipped, so
     * only a posted true or false reaches subclasses.
     */
    private val restorePurchaseObserver = Observer<Boolean?> { cancelled ->
        if (cancelled != null) {
            logb("On some previous purchase restored. Cancelled new: $cancelled")
            onPreviousPurchaseRestored(cancelled)
        }
    }

    private val purchaseStatusObserver = Observer<ISaleFlow.PurchaseStatus?> { status ->
        when (status) {
            ISaleFlow.PurchaseStatus.PURCHASING -> {
                logb("On purchase in process...")
                onPurchaseInProcess()
            }
            ISaleFlow.PurchaseStatus.ADVANCED -> {
                logb("On purchase required advanced payment")
                onPurchaseRequiredAdvanced()
            }
            ISaleFlow.PurchaseStatus.CANCELLED -> {
                logb("On purchase cancelled")
                onPurchaseCancelled()
            }
            ISaleFlow.PurchaseStatus.ERROR -> {
                loge("On purchase completed with error")
                // purchaseError is read from currentFlow when ERROR arrives, so the flow must set
                // it before it posts that status.
                onPurchaseError(currentFlow.purchaseError)
            }
            ISaleFlow.PurchaseStatus.SUCCEED -> {
                logb("On purchase succeed")
                onPurchaseSucceed()
            }
            null -> {}
        }
    }

    /**
     * isRaw defaults to false; only the ERROR-with-data branch passes true.
     */
    abstract fun onShowcaseLoaded(showcase: ShowCase, isRaw: Boolean = false)
    abstract fun onShowcaseLoadError()
    abstract fun onShowcaseLoading()

    abstract fun onPreviousPurchaseRestored(purchaseCancelled: Boolean)

    abstract fun onPurchaseSucceed()
    abstract fun onPurchaseCancelled()
    abstract fun onPurchaseError(issue: ISaleFlow.ErrorType)
    abstract fun onPurchaseInProcess()
    abstract fun onPurchaseRequiredAdvanced()

    private fun logb(message: String) = logTraceGroup(this, "Billing", message)

    private fun loge(message: String) = logDebugGroup(this, "Billing", message)

    /**
     * Bind current sale flow to View's lifecycle.
     */
    private fun bindWithSaleFlow(saleFlow: IShowcaseSaleFlow<Product, ShowCase, Payload>) {
        logb("Bind flow $saleFlow with view to saved / restore states and data observers")
        // The flow is bound before the observers are added. observeForever delivers a LiveData's
        // current value at once, so a value the flow already holds reaches the callbacks during
        // this method.
        saleFlow.bindWithView(view.savedStateRegistryOwner)
        saleFlow.showcaseData.observeForever(showcaseObserver)
        saleFlow.restoredPurchase.observeForever(restorePurchaseObserver)
        saleFlow.purchaseStatus.observeForever(purchaseStatusObserver)
    }

    /**
     * Load the showcase
     */
    private fun loadShowcase() = currentFlow.let { saleFlow ->
        logb("Load showcase with saleFlow: $saleFlow")
        saleFlow.showcase()
    }

    /**
     * Request to purchase the product
     */
    fun onPurchaseRequest(
            product: Product,
            payload: Payload,
            onlyAdvanced: Boolean = false,
            isRaw: Boolean = false
    ) {
        logb("Purchase request of product $product")
        logb("Only advanced: $onlyAdvanced. Is raw: $isRaw")
        // Mind the argument order: the flow takes isRaw before onlyAdvanced, the reverse of this
        // method's parameters.
        currentFlow.purchase(product, payload, isRaw, onlyAdvanced)
    }

    /**
     * Reloads the showcase without binding again; the observers added on the first attach receive
     * the new status.
     */
    fun onRestartRequest() {
        logb("Restart request")
        loadShowcase()
    }

    override fun onAttach() {
        super.onAttach()

        // Later attaches return here, so the observers are registered only once per presenter.
        if (!isFirstAttach) return

        logb("On presenter attached to view: $view")

        bindWithSaleFlow(currentFlow)
        loadShowcase()
    }

    /**
     * Runs only if this presenter is registered as an observer of a lifecycle. It removes the
     * three observers but does not undo bindWithView.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        currentFlow.apply {
            showcaseData.removeObserver(showcaseObserver)
            restoredPurchase.removeObserver(restorePurchaseObserver)
            purchaseStatus.removeObserver(purchaseStatusObserver)
        }
    }
}
