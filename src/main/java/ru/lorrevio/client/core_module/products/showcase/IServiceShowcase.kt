package ru.lorrevio.client.core_module.products.showcase

/**
 * A paid service's showcase: the order to pay for, the products on offer and their tariffs.
 */
interface IServiceShowcase<Product : IProduct> {
    /**
     * Order id the purchase is made for
     */
    val orderId: String

    /**
     * Service id
     */
    val serviceId: String

    /**
     * Tariffs of the service; the products are bound to them
     */
    var tariffs: List<ITariff>

    /**
     * Notice to show when the store payment can't be used
     */
    var nativePaymentIssueNotice: String?

    /**
     * Whether the bought product renews by itself (a subscription)
     */
    val renewable: Boolean

    /**
     * Products that have a tariff
     */
    val products: List<Product>

    fun advancedPaymentAllowed(): Boolean

    fun getProductTariff(product: IProduct): ITariff?

    fun getProductPrice(product: IProduct): String

    fun getProductPaymentType(product: IProduct): IInstantPayment.PaymentType

    fun getProductCost(product: IProduct): Double

    fun getProductTariffType(product: IProduct): ITariff.Type

    /**
     * Whether the product is paid for with the account's coins
     */
    fun internalPayment(product: IProduct): Boolean
}
