/*
 * A top-placement showcase read from JSON that can hold at most one product. The product is not
 * part of the JSON and must be assigned later, so the available-products list stays empty until
 * then.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.maketop

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopProduct
import ru.lorrevio.client.core_module.products.showcase.makeTop.IMakeTopShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class MakeTopShowcase(
        @field:SerializedName("orderId") override val orderId: String,
        @field:SerializedName("serviceId") override val serviceId: String,
        @field:SerializedName("tariff") override val tariffId: Int,
        @field:SerializedName("place") override val place: Int
) : ServiceShowcaseBase<IMakeTopProduct>(), IMakeTopShowcase {

    /**
     * This stays null after deserialization until other code sets it.
     */
    var product: IMakeTopProduct? = null

    /**
     * The result is a one-element list when a product is set, otherwise an empty list.
     */
    override fun getAvailableProducts() =
            product?.run { listOf(this) } ?: emptyList()

    override fun toString() = "MakeTopShowcase#$orderId: Product: \'$product\'"
}
