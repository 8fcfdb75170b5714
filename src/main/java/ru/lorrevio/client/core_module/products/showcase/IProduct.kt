package ru.lorrevio.client.core_module.products.showcase

/**
 * A product of a service showcase, sold under one of the showcase's tariffs.
 */
interface IProduct {
    /**
     * Product id (may be absent)
     */
    val id: String?

    /**
     * Id of the tariff the product is sold under
     */
    val tariffId: Int

    /**
     * The tariff, bound once the showcase's tariffs are known
     */
    var tariff: ITariff?
}
