/*
 * Wraps one of two sale flows and exposes its purchase, restore and showcase state as LiveData.
 * The constructor's type picks the flow: 1 selects the coin top-up flow, and any other value
 * selects the VIP subscription flow. Construction builds that flow and mirrors its purchase and
 * restore streams. bind must then be called so the flow's showcase updates reach the handlers,
 * which cache the showcase, publish a ViewShowcase status through showcaseEvents and send price
 * analytics. purchaseProduct matches the chosen view product against that cached showcase by
 * amount, so it can only start a purchase after a showcase has arrived.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.savedstate.SavedStateRegistryOwner

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.topup.TopupSaleFlow
import ru.lorrevio.client.core_module.products.flow.vip.VipSubscriptionSaleFlow
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.topup.ICoinsPack
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.core_module.products.showcase.topup.TopupPayload
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionPayload
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

/**
 * Класс, который содержит в себе информацию о флоу для пополнения счета
 */
class ChargeAccountSaleFlowsStrategy @Inject constructor(

    paymentFabric: IPaymentProviderFabric,
    salesController: ServiceSalesController,
    accountGateway: IAccountGateway,
    analyticsManager: AnalyticsManager,

    tracer: IPerformanceTracer,
    apiFeatureProvider: ApiFeatureProvider,
    type: Int,
    caller: SalesCaller,
    appSettings: IAppSettingsGateway,
    analyticsController: AnalyticsController,
    scopes: Scopes
) {
    companion object {
        /**
         * Обновляет значение информации о платежах
         */
        private fun updateRestorePurchase(
            data: MediatorLiveData<Boolean>, it: Boolean?
        ) {
            // Null emissions from the flow are dropped, so the mediator keeps its last non-null
            // value.
            if (it != null) {
                data.value = it
            }

        }

        /**
         * Обновляет статус покупки
         * @see ISaleFlow.PurchaseStatus
         */
        private fun updatePurchaseStatus(
            data: MediatorLiveData<ISaleFlow.PurchaseStatus>, it: ISaleFlow.PurchaseStatus?
        ) {
            // As with the restore status, a null status leaves the current value unchanged.
            if (it != null) {
                data.value = it
            }
        }
    }

    /**
     * Last top-up showcase delivered to handleTopupShowcaseStatus; purchaseProduct searches its
     * products, so while it is null no coin purchase can start.
     */
    @JvmField
    var topupShowcase: ITopupShowcase? = null

    /**
     * Last VIP showcase delivered to handleVipShowcaseStatus; it plays the same role for
     * subscription purchases.
     */
    @JvmField
    var vipShowcase: IVipSubscriptionShowcase? = null

    private var type: Int

    @JvmField
    var caller: SalesCaller

    /**
     * Both are assigned in init from whichever flow was created, and they re-emit that flow's
     * non-null values.
     */
    lateinit var purchaseStatus: LiveData<ISaleFlow.PurchaseStatus>
    lateinit var restorePurchaseStatus: LiveData<Boolean>

    var purchasePayload: BaseOrderPaymentProvider.PurchasePayload? = null
        private set

    /**
     * Written only by the showcase handlers through setValueNow and exposed read-only as
     * showcaseData.
     */
    private val showcaseEvents: EventLiveData<Status<ViewShowcase>>

    val showcaseData: LiveData<Status<ViewShowcase>>
        get() = showcaseEvents

    /**
     * Only one of topupSaleFlow and vipSaleFlow is non-null, and the `topupSaleFlow ?:
     * vipSaleFlow` expressions below rely on that to reach the active flow.
     */
    private var topupSaleFlow: TopupSaleFlow? = null
        get() {
            return field
        }
    private var vipSaleFlow: VipSubscriptionSaleFlow? = null
        get() {
            return field
        }

    /**
     * 内部的ShowcaseProduct包装类
     */
    class ViewShowcase(
        val viewProducts: List<ShowcaseProductPaymentViewModel>,
        val defProduct: ShowcaseProductPaymentViewModel?,
        val orderId: String,
        val serviceId: String,
        val advancedPaymentAvailable: Boolean,
        val nativePaymentNotice: String?
    ) {
        /**
         * Two showcases are equal when all six properties match; hashCode combines the same six
         * fields with multiplier 31, counting a null as 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewShowcase) return false

            if (viewProducts != other.viewProducts) return false
            if (defProduct != other.defProduct) return false
            if (orderId != other.orderId) return false
            if (serviceId != other.serviceId) return false
            if (advancedPaymentAvailable != other.advancedPaymentAvailable) return false
            if (nativePaymentNotice != other.nativePaymentNotice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = viewProducts.hashCode()
            result = 31 * result + (defProduct?.hashCode() ?: 0)
            result = 31 * result + orderId.hashCode()
            result = 31 * result + serviceId.hashCode()
            result = 31 * result + advancedPaymentAvailable.hashCode()
            result = 31 * result + (nativePaymentNotice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewShowcase(viewProducts=$viewProducts, defProduct=$defProduct, orderId=$orderId, serviceId=$serviceId, advancedPaymentAvailable=$advancedPaymentAvailable, nativePaymentNotice=$nativePaymentNotice)"
        }
    }

    /**
     * Kept as fields so that bind passes these exact observer instances to observeForever.
     */
    private val topupObserver = Observer<Status<ITopupShowcase>?> { handleTopupShowcaseStatus(it) }
    private val vipObserver = Observer<Status<IVipSubscriptionShowcase>?> {
        handleVipShowcaseStatus(
            it
        )
    }
    private val analyticsController: AnalyticsController

    private val scopes: Scopes

    init {

        this.type = type
        this.caller = caller

        this.analyticsController = analyticsController
        this.scopes = scopes

        showcaseEvents = EventLiveData()

        // Exactly one flow is built: type 1 gives TopupSaleFlow, and every other value, 0
        // included, gives VipSubscriptionSaleFlow.
        if (type == 1) {
            topupSaleFlow = TopupSaleFlow(
                paymentFabric,
                salesController,
                accountGateway,
                tracer,
                analyticsManager,
                apiFeatureProvider,
                caller,
                appSettings
            )
        } else {
            vipSaleFlow = VipSubscriptionSaleFlow(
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

        // Because the branch above always creates a flow, this check passes and both lateinit
        // properties get assigned.
        val flow = topupSaleFlow ?: vipSaleFlow
        if (flow != null) {
            purchaseStatus =
                MediatorLiveData<ISaleFlow.PurchaseStatus>().apply {
                    this.addSource(flow.purchaseStatus) { updatePurchaseStatus(this, it) }
                }
            restorePurchaseStatus =
                MediatorLiveData<Boolean>().apply {
                    this.addSource(flow.restoredPurchase) { updateRestorePurchase(this, it) }
                }
        }

    }

    /**
     * Прогрузить информацию о состоянии покупок в случае перезапуска активити
     */
    fun bind(stateRegistryOwner: SavedStateRegistryOwner) {
        // Each flow gets its observer attached before bindWithView hands it the view's saved state
        // registry. observeForever is not tied to any lifecycle, so the observer stays registered
        // after the view goes away.
        logInfo("[SavedInstance] Bind with savedStateRegistry: ${stateRegistryOwner.savedStateRegistry}")
        topupSaleFlow?.let {
            logInfo("Bind TopUp Sale Flow with current view")
            it.showcaseData.observeForever(topupObserver)
            it.bindWithView(stateRegistryOwner)
        }
        vipSaleFlow?.let {
            logInfo("Bind VipSubscription Sale Flow with current view")
            it.showcaseData.observeForever(vipObserver)
            it.bindWithView(stateRegistryOwner)
        }
    }

    /**
     * 返回当前购买流程的错误
     */
    fun getPurchaseError(): ISaleFlow.ErrorType? {
        // Returns the error of whichever flow is active, or null if that flow reports none.
        return (topupSaleFlow ?: vipSaleFlow)?.purchaseError
    }

    fun logInfo(message: String) {
        logTraceGroup("Billing", message)
    }

    fun logWarning(message: String) {
        logDebugGroup("Billing", message)
    }

    fun logError(message: String) {
        // The message is wrapped in an IllegalStateException so that it goes through logException.
        logException(IllegalStateException(message))
    }

    /**
     * 根据传入的实体进行产品购买
     */
    fun purchaseProduct(
        product: ShowcaseProductPaymentViewModel,
        withAdvancedPayment: Boolean,
        isRawProduct: Boolean
    ) {

        // The product is found by comparing product.amount with each pack's coins, and the first
        // match wins. For example, an amount of 100 selects the first pack holding 100 coins. With
        // no cached showcase, null products or no match, only a warning and an error are logged.
        topupSaleFlow?.let { flow ->
            logInfo("Purchase Coins with TopUp Flow")
            val serviceProduct: ICoinsPack? = topupShowcase?.run {
                this.products?.firstOrNull {
                    it.coins == product.amount
                }
            }

            logInfo("Purchasing coins product: $serviceProduct...")

            if (serviceProduct != null) {
                logInfo("Start purchase with TopUpFlow...")
                flow.purchase(
                    serviceProduct,
                    TopupPayload(),
                    isRawProduct,
                    withAdvancedPayment
                )
            } else {
                logWarning("Can't find service product for $product inside $topupShowcase")
                logError("Server product unavailable: $product")
            }
        }

        // For VIP, amount is compared with the subscription's days, so an amount of 30 selects the
        // first 30-day product. The log text below still names TopUpFlow.
        vipSaleFlow?.let { flow ->
            logInfo("Subscribe to VIP with VipFlow")
            val serviceProduct: IVipSubscriptionProduct? = vipShowcase?.run {
                this.products?.firstOrNull {
                    it.days == product.amount
                }
            }


            logInfo("Purchasing vip subscription: $serviceProduct...")

            if (serviceProduct != null) {
                logInfo("Start purchase with TopUpFlow...")
                flow.purchase(
                    serviceProduct,
                    VipSubscriptionPayload(),
                    isRawProduct,
                    withAdvancedPayment
                )
            } else {
                logWarning("Can't find service product for $product inside $vipShowcase")
                logError("Server product unavailable: $product")
            }
        }
    }

    /**
     * Asks the active flow to load its showcase; the result reaches the handlers only through the
     * observers attached in bind.
     */
    fun showShowcase() {
        (topupSaleFlow ?: vipSaleFlow)?.showcase()
    }

    /**
     * Обработчик статуса витрины пополнения счета
     */
    private fun handleTopupShowcaseStatus(status: Status<ITopupShowcase>?) {
        // A null status is ignored. SUCCESS or ERROR with data caches the showcase, publishes a
        // ViewShowcase with that same state and sends statistics. So an ERROR can still carry
        // products to display. Either state without data publishes a bare ERROR.
        status?.let {
            when (it.state) {
                LoadingState.SUCCESS -> {
                    it.statusData?.let { showcase ->
                        topupShowcase = showcase
                        showcaseEvents.setValueNow(
                            Status(
                                LoadingState.SUCCESS,
                                FlowStrategyUtil.createTopupViewShowcase(showcase)
                            )
                        )
                        trySendShowcaseStatistics()
                    } ?: showcaseEvents.setValueNow(Status(LoadingState.ERROR))
                }
                LoadingState.LOADING -> {
                    // A LOADING status is forwarded without data, and the cached showcase is left
                    // as it was.
                    showcaseEvents.setValueNow(Status(LoadingState.LOADING))
                }
                LoadingState.ERROR -> {
                    it.statusData?.let { showcase ->
                        topupShowcase = showcase
                        showcaseEvents.setValueNow(
                            Status(
                                LoadingState.ERROR,
                                FlowStrategyUtil.createTopupViewShowcase(showcase)
                            )
                        )
                        trySendShowcaseStatistics()
                    }
                        ?: showcaseEvents.setValueNow(Status(LoadingState.ERROR))
                }
            }
        }
    }

    /**
     * Обработчик статуса витрины VIP-подписки
     */
    private fun handleVipShowcaseStatus(it: Status<IVipSubscriptionShowcase>?) {
        // Mirrors handleTopupShowcaseStatus for the VIP flow, caching vipShowcase and building the
        // view with createVipViewShowcase.
        it?.let {
            when (it.state) {
                LoadingState.SUCCESS -> {
                    it.statusData?.let { showcase ->
                        vipShowcase = showcase
                        showcaseEvents.setValueNow(
                            Status(
                                LoadingState.SUCCESS,
                                FlowStrategyUtil.createVipViewShowcase(showcase)
                            )
                        )
                        trySendShowcaseStatistics()
                    }
                        ?: showcaseEvents.setValueNow(Status(LoadingState.ERROR))
                }
                LoadingState.LOADING -> {
                    showcaseEvents.setValueNow(Status(LoadingState.LOADING))
                }
                LoadingState.ERROR -> {
                    it.statusData?.let { showcase ->
                        vipShowcase = showcase
                        showcaseEvents.setValueNow(
                            Status(
                                LoadingState.ERROR,
                                FlowStrategyUtil.createVipViewShowcase(showcase)
                            )
                        )
                        trySendShowcaseStatistics()
                    }
                        ?: showcaseEvents.setValueNow(Status(LoadingState.ERROR))
                }
            }
        }
    }

    /**
     * Sends the cached top-up showcase if there is one, otherwise the VIP one; nothing is sent
     * while neither is cached. The event is launched on the main scope, so this call returns
     * before it is sent.
     */
    private fun trySendShowcaseStatistics() {
        (topupShowcase ?: vipShowcase)?.let {
            scopes.mainScope.launch {
                analyticsController.sendCoubstatShowcasePricesEvent(it)
            }
        }
    }
}
