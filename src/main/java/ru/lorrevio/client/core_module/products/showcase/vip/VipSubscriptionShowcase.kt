/*
 * Subscription showcase filled by Gson from the JSON keys products, orderId and serviceId into
 * lateinit fields with private setters, so reading any of them before deserialization has set it
 * throws. The product list is returned as stored, renewable is always true, and toString appends
 * the order id after a hash.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class VipSubscriptionShowcase : ServiceShowcaseBase<IVipSubscriptionProduct>(), IVipSubscriptionShowcase {
    @SerializedName("products")
    private lateinit var availableProducts: List<VipSubscriptionProduct>

    @SerializedName("orderId")
    override lateinit var orderId: String
        private set

    @SerializedName("serviceId")
    override lateinit var serviceId: String
        private set

    override fun getAvailableProducts(): List<VipSubscriptionProduct> {
        return availableProducts
    }

    override val renewable: Boolean
        get() = true

    override fun toString(): String {
        return "VipSubscriptionShowcase#$orderId"
    }
}
