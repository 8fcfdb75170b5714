/*
 * Default factory that maps a PaymentType to a SimplePaymentProvider subclass and decides which
 * types count as instant. createPaymentProvider and supportsInstantPayment branch on nearly the
 * same types. MobileId gets a provider but no instant support, while Advanced, GooglePlay and
 * AppGallery get neither. Tariff updaters are plain BaseTariffUpdater wrappers, and loading store
 * product details always fails in this class.
 */
package ru.lorrevio.client.core_module.products.payment

import javax.inject.Inject
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.repository_module.sales.OrderRepository
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

open class PaymentProviderFabric @Inject constructor(
    val salesController: ServiceSalesController,
    val account: IAccountGateway,
    val orderRepository: OrderRepository
) :
    IPaymentProviderFabric {

    override fun <Product : IProduct, ShowCase : IServiceShowcase<Product>> createTariffUpdater(showcase: ShowCase): BaseTariffUpdater<Product, ShowCase> {
        return BaseTariffUpdater(showcase);
    }

    override fun createPaymentProvider(
        orderId: String,
        serviceId: String,
        paymentType: IPaymentProviderFabric.PaymentType,
        volume: Long,
        productId: String?,
        renewable: Boolean
    ): BaseOrderPaymentProvider? {
        logMessage("Crate new payment provider for #${orderId} '${serviceId}' [${volume}]")

        // Types are compared by identity, so only the singleton objects match by name, and an
        // Other of any name falls to the bank-card provider. Example: BankCard gives a
        // BankCardInstantPaymentProvider with typeName "BankCards", and GooglePlay gives null.
        return when {
            paymentType == IPaymentProviderFabric.PaymentType.Coins -> CoinsPaymentProvider(
                orderId,
                serviceId,
                paymentType.typeName,
                volume
            )
            paymentType == IPaymentProviderFabric.PaymentType.BankCard
                    || paymentType == IPaymentProviderFabric.PaymentType.Sbp
                    || paymentType is IPaymentProviderFabric.PaymentType.Other
                        -> BankCardInstantPaymentProvider(
                orderId,
                serviceId,
                paymentType.typeName,
                volume,
                renewable
            )
            paymentType == IPaymentProviderFabric.PaymentType.MobileId -> MobileIdPaymentProvider(
                orderId,
                serviceId,
                paymentType.typeName,
                volume
            )
            else -> null
        }
    }

    /**
     * isRawProduct is ignored. Coins, BankCard, Sbp and every Other answer true, while MobileId,
     * Advanced, GooglePlay and AppGallery answer false.
     */
    override fun supportsInstantPayment(
        type: IPaymentProviderFabric.PaymentType,
        isRawProduct: Boolean
    ): Boolean {
        return when (type) {
            IPaymentProviderFabric.PaymentType.Coins,
            IPaymentProviderFabric.PaymentType.BankCard,
            IPaymentProviderFabric.PaymentType.Sbp,
            is IPaymentProviderFabric.PaymentType.Other -> {
                return true;
            }
            else -> false
        }
    }

    override fun createMarketAvailableChecker(): CheckMarketAvailableInteractor {
        return CheckMarketAvailableInteractor()
    }

    /**
     * Logs an IllegalArgumentException without throwing it, then calls onFailure at once, so
     * callers of this class always see a failure.
     */
    override fun loadProductDetails(
        products: List<String>,
        renewable: Boolean,
        callback: IPaymentProviderFabric.ProductsCallback
    ) {
        logException(IllegalArgumentException("Must be implemented for native payment"))

        callback.onFailure()
    }

    fun getLogTag(): String {
        return "[Billing] ${this::class.java.simpleName}"
    }

    /**
     * The tag uses the runtime class name, so subclasses log under their own name.
     */
    fun logMessage(message : String) {
        LogHelper.logVerbose(getLogTag(), message)
    }

}
