/*
 * Super-like product with an optional id and a tariff id, built on the shared product base and the
 * super-like product contract.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike

import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

class SuperLikeProduct(
        override val id: String?,
        override val tariffId: Int
) : BaseProduct(), ISuperLikeProduct {

    override fun toString(): String {
        return "SuperLikeProduct id= $id, tariff= $tariff"
    }
}
