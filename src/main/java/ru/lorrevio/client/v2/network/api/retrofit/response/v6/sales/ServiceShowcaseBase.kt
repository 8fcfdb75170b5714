/*
 * Provides a showcase base in which subclasses supply the raw products and the order and service
 * ids, and products are matched to tariffs by tariff id. The exposed products list keeps only
 * products with a matching tariff. Each price, cost and payment query looks that tariff up again
 * and falls back to a default when none matches. With the default tariff check, products stays
 * empty until tariffs are assigned.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

abstract class ServiceShowcaseBase<Product>: RetrofitResponseApi6(), IServiceShowcase<Product>
where Product : IProduct
{

    enum class Service(val id: String) {
        FEATURED_PHOTOS("featuredPhotos"),
        GIFTS("gifts"),
        VIP_PRESENT("vipPresent"),
        MAKE_TOP("maketop"),
        VIP("vip"),
        TOP_UP("topup")
    }

    /**
     * Available service tariffs. Setting them also binds each product to its matching tariff.
     */
    @Transient
    override var tariffs: List<ITariff> = emptyList()
        set(value) {
            // The field is stored first because products filters against the current tariffs, so
            // only products that match the new tariffs are then bound.
            field = value
            products.forEach { product ->
                (product as? BaseProduct)?.tariff = tariffs.find { it.id == product.tariffId }
            }
        }

    override var nativePaymentIssueNotice: String? = null

    override val renewable: Boolean = false

    abstract fun getAvailableProducts(): List<Product>

    // Recomputed on every access from getAvailableProducts, so the result follows the current
    // tariffs.
    final override val products get() = getAvailableProducts().filter { hasTariffForProduct(it) }

    override fun advancedPaymentAllowed(): Boolean = false

    open fun hasTariffForProduct(product: Product) =
            getProductTariff(product) != null

    override fun getProductTariff(product: IProduct) =
            tariffs.find { tariff -> tariff.id == product.tariffId }

    override fun getProductPrice(product: IProduct): String =
            getProductTariff(product)?.payment?.showcasePrice ?: ""

    override fun getProductPaymentType(product: IProduct): IInstantPayment.PaymentType =
            getProductTariff(product)?.payment?.paymentType ?: IInstantPayment.PaymentType.Coins

    override fun getProductCost(product: IProduct): Double {
        val tariff = getProductTariff(product)
        // Prefers the payment price, then the coin amount: a payment priced 99.0 gives 99.0, no
        // payment with 50 coins gives 50.0, and no tariff gives 0.0.
        return if (tariff == null) 0.0 else tariff.payment?.price ?: tariff.coinsAmount.toDouble()
    }

    override fun getProductTariffType(product: IProduct): ITariff.Type =
            getProductTariff(product)?.type ?: ITariff.Type.ADVANCED

    // True when no tariff or no payment is found, or when the payment type is Coins.
    override fun internalPayment(product: IProduct) =
            getProductTariff(product)?.payment?.let { it.paymentType == IInstantPayment.PaymentType.Coins } ?: true

    /**
     * Order id value for target service. Depends on response structure.
     */
    abstract override val orderId: String

    /**
     * Service id for target service. Depends on response structure.
     */
    abstract override val serviceId: String
}
