/*
 * Runs an inline purchase through a sale flow that bindView must create first. Until then,
 * getShowcase and tryNonAdvancedPayment throw IllegalStateException. Each of these starts an
 * action on the current flow and then suspends on that flow's LiveData until a settled value
 * arrives. tryNonAdvancedPayment then maps the settled purchase status to an InlinePaymentStatus.
 */
package ru.lorrevio.client.core_module.products.usecase

import androidx.lifecycle.asFlow
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.ShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller

abstract class BaseInlinePaymentUseCase<
        Product : IProduct,
        ShowCase : IServiceShowcase<Product>,
        Payload : IOrderPayload,
        SaleFlow : ShowcaseSaleFlow<Product, ShowCase, Payload>
        >{
    /**
     * Only bindView sets this, and each call replaces the previous flow with a freshly created
     * one.
     */
    var saleFlow : SaleFlow? = null
        private set

    suspend fun getShowcase(): ShowCase? {
        val currentSaleFlow = saleFlow ?: throw IllegalStateException("caller should be set")
        // This is read before showcase() runs, while the LiveData still holds the old showcase.
        // That lets the filter below skip it.
        val orderId =
            (currentSaleFlow.showcaseData.value?.statusData as IServiceShowcase<*>?)?.orderId

        currentSaleFlow.showcase()

        return currentSaleFlow.showcaseData // Показываем текущую витрину, как только она доступна в SalesFlow
            .asFlow()
            .filter {
                // Ждём загруженную витрину, у которой orderId отличается от прежнего
                it != null && !it.isLoading && !(orderId != null && (it.statusData as IServiceShowcase<*>?)?.orderId == orderId)
            }
            .first()
            ?.statusData
    }

    fun bindView(stateRegistryOwner: SavedStateRegistryOwner, caller: SalesCaller?) {
        val newSaleFlow = createSaleFlow(caller)
        // The flow is bound before it is stored. If bindWithView throws, saleFlow keeps its
        // previous value.
        newSaleFlow.bindWithView(stateRegistryOwner)
        saleFlow = newSaleFlow
    }


    abstract fun createSaleFlow(caller : SalesCaller?) : SaleFlow


    /**
     * The default does nothing. tryNonAdvancedPayment calls this only for SUCCEED, before it
     * returns Success.
     */
    open fun onPurchaseSucceeded() {}

    suspend fun tryNonAdvancedPayment(showcase : ShowCase, product: Product, payload: Payload): InlinePaymentStatus {
        val currentSaleFlow = saleFlow ?: throw IllegalStateException("caller should be set")

        currentSaleFlow.purchase(product, payload, isRawProduct = false, advancedPayment = false)
        val purchaseStatus = currentSaleFlow.purchaseStatus
            .asFlow()
            .filter {
                // asFlow also emits the current value. first() therefore suspends until the held
                // status is anything but PURCHASING.
                it != ISaleFlow.PurchaseStatus.PURCHASING
            }
            .first()
        val paymentStatus = when(purchaseStatus) {
            // The ids come from the showcase argument, not from the flow's state. The amount is
            // fixed at 1.
            ISaleFlow.PurchaseStatus.ADVANCED -> InlinePaymentStatus.NeedsAdvanced(showcase.orderId,
                showcase.serviceId, 1)
            ISaleFlow.PurchaseStatus.SUCCEED ->  {
                onPurchaseSucceeded()
                InlinePaymentStatus.Success
            }
            // В остальных случаях нет ни необходимости начислять, но и нельзя говорить, что списание прошло успешно
            else -> InlinePaymentStatus.Error(currentSaleFlow.purchaseError)
        }
        return paymentStatus
    }

}
