/*
 * A top-placement product made of an optional id and a tariff id. As a data class, its equality
 * depends on these two values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop

import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

data class MakeTopProduct(
        override val id: String?,
        override val tariffId: Int
) : BaseProduct(), IMakeTopProduct {

    override fun toString() = "MakeTopProduct id= $id, tariff= $tariff"
}
