/*
 * Super-like showcase whose order id, service id and tariff ids are read by Gson from the orderId,
 * serviceId and tariffs fields. Its single product is not parsed but set afterwards through the
 * mutable product property, and getAvailableProducts then reads it back as a list.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.superlike

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class SuperLikeShowcase(
    @SerializedName("orderId")
    override val orderId: String,

    @SerializedName("serviceId")
    override val serviceId: String,

    @SerializedName("tariffs")
    private val tariffIds: List<Int>
) : ServiceShowcaseBase<ISuperLikeProduct>(), ISuperLikeShowcase {

    /**
     * Single product exposed through [getAvailableProducts]
     */
    var product: ISuperLikeProduct? = null

    /**
     * Wraps the product in a one-element list, or returns an empty list while product is still
     * null.
     */
    override fun getAvailableProducts(): List<ISuperLikeProduct> {
        return product?.let {
            listOf(it)
        } ?: emptyList()
    }

    override fun toString(): String {
        return "Super likeShowcase#$orderId: Product: '$product'"
    }
}
