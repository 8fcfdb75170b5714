/*
 * Base for showcase products: subclasses supply id and tariffId, while tariff is transient, so
 * Gson skips it and it stays null until some code assigns it.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.ITariff

abstract class BaseProduct : IProduct {
    abstract override val id: String?

    @Transient
    override var tariff: ITariff? = null

    abstract override val tariffId: Int
}
