/*
 * Declares the factory that sale flows use to get tariff updaters, per-order payment providers, a
 * market-availability checker and store product details. It also defines PaymentType, which names
 * each payment channel. The known types are singleton objects, and Other wraps any name that is
 * not recognised.
 */
package ru.lorrevio.client.core_module.products.payment

import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

interface IPaymentProviderFabric {
    sealed class  PaymentType(val typeName: String) {

        object Advanced : PaymentType("Advanced")

        object GooglePlay : PaymentType("GooglePlay")

        object AppGallery : PaymentType("HuaweiStore")

        object BankCard : PaymentType("BankCards")

        object Sbp : PaymentType("SbpNspk")

        object Coins : PaymentType("Coins")

        object MobileId : PaymentType("MobileId")

        class Other(type: String) : PaymentType(type)

        companion object {
            fun fromType(type: String): PaymentType {
                // Matches typeName against the seven known objects in list order. Example:
                // "SbpNspk" gives Sbp, while "X" gives a new Other("X"). Other is a plain class,
                // so two results for the same unknown name are different instances and are not
                // equal.
                return listOf(GooglePlay, AppGallery, BankCard, Sbp, Coins, MobileId, Advanced).firstOrNull { it.typeName == type } ?: Other(type)
            }
        }
    }

    fun <Product : IProduct, ShowCase : IServiceShowcase<Product>> createTariffUpdater(showcase: ShowCase): BaseTariffUpdater<Product, ShowCase>

    /**
     * Returns null when the factory has no provider for the given type.
     */
    fun createPaymentProvider(orderId: String,
                              serviceId: String,
                              paymentType: PaymentType,
                              volume: Long,
                              productId: String?,
                              renewable : Boolean): BaseOrderPaymentProvider?;

    fun supportsInstantPayment(type: PaymentType, isRawProduct: Boolean): Boolean

    fun createMarketAvailableChecker(): CheckMarketAvailableInteractor

    interface ProductDetails {
        val productId: String
        val price: String
    }

    interface ProductsCallback {
        fun onSuccess(details: List<ProductDetails>)
        fun onFailure()
    }

    /**
     * Results arrive through ProductsCallback rather than as a return value.
     */
    fun loadProductDetails(
        products: List<String>,
        renewable: Boolean,
        callback: ProductsCallback
    )


}
