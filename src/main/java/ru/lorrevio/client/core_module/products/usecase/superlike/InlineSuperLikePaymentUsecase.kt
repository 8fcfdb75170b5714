/*
 * Tries to buy a super-like inline, without opening the showcase, by building a SuperLikeSaleFlow
 * from the injected dependencies and handing payment to the base class. The first call is gated on
 * the session onboarding flag: until a purchase succeeds and onPurchaseSucceeded sets that flag,
 * tryInlineSuperLike answers NeedsConfirmation. After that, it fetches the showcase, takes its
 * first product and pays for an order payload built from the caller's arguments.
 */
package ru.lorrevio.client.core_module.products.usecase.superlike

import javax.inject.Inject

import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.superlike.SuperLikeSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.core_module.products.showcase.superlike.SuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.usecase.BaseInlinePaymentUseCase
import ru.lorrevio.client.core_module.products.usecase.InlinePaymentStatus
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

class InlineSuperLikePaymentUsecase @Inject constructor(
    private val salesController: ServiceSalesController,
    private val paymentFabricInstance: IPaymentProviderFabric,
    private val account: IAccountGateway,
    private val tracer: IPerformanceTracer,
    private val analyticsManager: AnalyticsManager,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val sessionSettings: ISessionSettingsGateway,
    private val appSettings: AppSettingsGateway,
) : BaseInlinePaymentUseCase<ISuperLikeProduct, ISuperLikeShowcase,
        ISuperLikeOrderPayload, SuperLikeSaleFlow>() {

    /**
     * Called by the base class to build its flow. The nullable caller is passed straight through,
     * and the session settings are not given to the flow.
     */
    override fun createSaleFlow(salesCaller: SalesCaller?): SuperLikeSaleFlow {
        return SuperLikeSaleFlow(
            salesController = salesController,
            paymentFabricInstance = paymentFabricInstance,
            account = account,
            tracer = tracer,
            analyticsManager = analyticsManager,
            apiFeatureProvider = apiFeatureProvider,
            caller = salesCaller,
            appSettings = appSettings
        )
    }

    /**
     * Setting this flag is what lets later tryInlineSuperLike calls get past the confirmation
     * gate.
     */
    override fun onPurchaseSucceeded() {
         sessionSettings.isOnboardingShown = true
    }

    suspend fun tryInlineSuperLike(
        userId: Long,
        photoId: Long?,
        source: Int
    ): InlinePaymentStatus {
        // Before any successful purchase, no showcase is loaded and the caller receives
        // NeedsConfirmation instead.
        if (!sessionSettings.isOnboardingShown) {
            return InlinePaymentStatus.NeedsConfirmation
        }
        // This only takes effect if the base class already holds a flow; when the flow is null,
        // the assignment is skipped silently.
        saleFlow?.userId = userId

        // A missing showcase and an empty product list both map to the same UNKNOWN error.
        val showcase = getShowcase()
            ?: return InlinePaymentStatus.Error(ISaleFlow.ErrorType.UNKNOWN)

        // Only the first product is bought; any further products are ignored.
        val product = showcase.products.firstOrNull()
            ?: return InlinePaymentStatus.Error(ISaleFlow.ErrorType.UNKNOWN)

        val orderPayload = SuperLikeOrderPayload(
            userId = userId,
            photoId = photoId,
            orderSource = source
        )

        // The final status comes from the base class's non-advanced payment path.
        return tryNonAdvancedPayment(showcase, product, orderPayload)
    }
}
