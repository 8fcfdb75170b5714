/*
 * Drives the super-like purchase screen on top of BaseSaleViewModel. initialize stores the user id
 * and event source, runs the base init, then loads the showcase, sends a click statistics event
 * and starts watching showcase data. The overridden hooks supply the sale flow, the view state and
 * the advanced showcase. purchaseSuperLike buys the showcase's first product with a payload built
 * from the stored user id. userId is shared state that initialize must set before createSaleFlow
 * or purchaseSuperLike run, because both unwrap it with !!, and an error status in the showcase
 * data becomes a PurchaseCompleted side effect.
 */
package ru.lorrevio.client.v3.ui.superlike

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.flow.superlike.SuperLikeSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.core_module.products.showcase.superlike.SuperLikeOrderPayload
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.sales.AdvancedShowcase
import ru.lorrevio.client.v3.ui.sales.BaseSaleViewModel
import ru.lorrevio.client.v3.ui.sales.ShowcaseSideEffect

/**
 * ViewModel для SuperLike showcase.
 *
 * @see BaseSaleViewModel
 */
class SuperLikeShowcaseViewModel @Inject constructor(
    private val salesController: ServiceSalesController,
    private val paymentFabricInstance: IPaymentProviderFabric,
    private val account: IAccountGateway,
    private val tracer: IPerformanceTracer,
    private val analyticsManager: AnalyticsManager,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val appSettings: IAppSettingsGateway,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val analyticsController: AnalyticsController,
    uniNoticeRepository: UniNoticeRepository
) : BaseSaleViewModel<ISuperLikeProduct, ISuperLikeShowcase, ISuperLikeOrderPayload, SuperLikeViewState>(
    uniNoticeRepository,
    analyticsController
) {
    
    // ========== Instance Fields ==========
    private var userId: Long? = null
    /**
     * Stays null unless initialize receives a source; sendCoubstatEvent then falls back to
     * CoubstatFromEvent.default().
     */
    private var coubstatFromEvent: CoubstatFromEvent? = null

    /**
     * Every purchase from this screen reports the same fixed id of 1.
     */
    override fun getPurchaseId(): Long = 1L

    /**
     * Success messages go to the trace level and failures to the debug level, both under the
     * "Billing" group.
     */
    private fun logBillingInfo(message: String) {
        logTraceGroup("Billing", message)
    }

    fun logBillingError(message: String) {
        logDebugGroup("Billing", message)
    }
    // ========== Analytics ==========

    override fun onPurchaseSucceeded() {
        // The base success handling runs first, and only afterwards is the session flag set that
        // marks onboarding as shown.
        super.onPurchaseSucceeded()
        sessionSettingsGateway.isOnboardingShown = true
    }
    
    /**
     * Отправляет аналитическое событие для coubstat.
     */
    private fun sendCoubstatEvent() {
        // The result of this call only produces a log line: nothing is retried and the screen
        // state is not changed.
        analyticsController.sendCoubstatClickEvent(
            CoubstatEventId.SUPERLIKE_SHOWCASE,
            coubstatFromEvent ?: CoubstatFromEvent.default(),
            object : Callbacks.ApiCallback {
                override fun onSuccess(successMessage: String?) {
                    logBillingInfo("Coubstat event successfully sent")
                }

                override fun onError(error: ProcessErrorInfo?) {
                    logBillingError("Failed to send coubstat event")
                }
            }
        )
    }

    // ========== Handler Implementations ==========

    /**
     * Создает SuperLikeSaleFlow.
     */
    override fun createSaleFlow(caller: SalesCaller?): SuperLikeSaleFlow {
        // userId!! throws NullPointerException if this runs before initialize has stored the id. A
        // new flow is built on every call, and the caller is passed through even when it is null.
        return SuperLikeSaleFlow(
            salesController,
            paymentFabricInstance,
            account,
            tracer,
            analyticsManager,
            apiFeatureProvider,
            caller,
            appSettings,
            userId!!

        )
    }

    override fun buildShowcaseState(showcase: ISuperLikeShowcase, isRaw: Boolean): SuperLikeViewState {
        // Each product becomes one payment row. Cost, internal currency, price, payment type,
        // tariff type and flow description are all looked up on the showcase for that product,
        // while id is always "id" and amount is always 1. A product with no tariff gets a null
        // paymentFlowDescription through the safe call.
        val list = showcase.products.map { product ->
            ShowcaseProductPaymentViewModel(
                id = "id",
                amount = 1,
                cost = showcase.getProductCost(product),
                internalCurrency = showcase.internalPayment(product),
                price = showcase.getProductPrice(product),
                paymentType = showcase.getProductPaymentType(product),
                tariffType = showcase.getProductTariffType(product),
                paymentFlowDescription = showcase.getProductTariff(product)?.paymentFlowDescription
            )
        }

        return SuperLikeViewState(
            products = list,
            advancedPaymentAvailable = showcase.advancedPaymentAllowed()
        )
    }

    /**
     * Создает AdvancedShowcase из SuperLikeShowcase.
     */
    override fun mapToAdvancedShowcase(showcase: ISuperLikeShowcase): AdvancedShowcase {
        // Only orderId and serviceId come from the showcase; the other two arguments are fixed at
        // 1L and false for every showcase.
        return AdvancedShowcase(
            showcase.orderId,
            showcase.serviceId,
            1L,
            false
        )
    }

    
    // ========== Public API ==========
    
    /**
     * Инициализирует ViewModel переданными параметрами, загружает showcase,
     * отправляет событие coubstat и подписывается на данные showcase.
     *
     * @param stateRegistryOwner Владелец SavedStateRegistry
     * @param caller Источник запуска showcase (опционально)
     * @param userId ID пользователя
     * @param coubstatFromEvent Тип источника события для coubstat (опционально)
     */
    fun initialize(stateRegistryOwner: SavedStateRegistryOwner, caller: SalesCaller?, userId: Long, coubstatFromEvent: CoubstatFromEvent?) {
        // Both fields are assigned before super.init, so any hook that the base init triggers
        // already sees them.
        this.userId = userId
        this.coubstatFromEvent = coubstatFromEvent
        super.init(stateRegistryOwner, caller)

        // The showcase load starts before the statistics event and before the data subscription.
        loadShowcase()
        sendCoubstatEvent()
        subscribeToShowcaseData()
    }

    /**
     * Покупает SuperLike товар (первый товар showcase).
     *
     * @param photoId ID фотографии пользователя, на которую ставится SuperLike (опционально)
     * @param source Источник покупки
     * @param isAdvancedPayment Использовать ли расширенную оплату
     */
    fun purchaseSuperLike(
        photoId: Long?,
        source: Int,
        isAdvancedPayment: Boolean,
    ) {
        // Does nothing when no showcase is loaded yet or when its product list is null or empty.
        // Otherwise only the first product is bought, so with three products the first one is
        // always purchased.
        val showcase = getShowcase() ?: return
        val product = showcase.products?.firstOrNull() ?: return

        // userId!! throws if initialize was never called, and photoId may stay null in the
        // payload.
        purchase(product, SuperLikeOrderPayload(
            userId = userId!!,
            photoId = photoId,
            orderSource = source
        ), isAdvancedPayment)
    }
    

    
    /**
     * Подписывается на изменения showcaseData (не ошибки).
     */
    fun subscribeToShowcaseData() {
        // The collector lives in viewModelScope, so it stops when the ViewModel is cleared. Each
        // call to this public method starts one more collector, and every collector sends its own
        // side effect.
        viewModelScope.launch {
            getSaleFlow()
                .showcaseData
                .asFlow()
                .collect { status ->
                    if (status != null && status.isError) {
                        // Инициируем закрытие showcase
                        logBillingInfo("Showcase notice detected, closing showcase")
                        // Null and non-error statuses are ignored, and the side effect always
                        // carries 0L whatever the status holds.
                        sendSideEffect(ShowcaseSideEffect.PurchaseCompleted(0L))
                    }
                }
        }
    }
}
