/*
 * Gson maps the JSON keys id, days and tariff onto this subscription product's properties; the id
 * getter returns the stored, possibly null, identifier and tariff fills tariffId.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

class VipSubscriptionProduct(
    @SerializedName("id") private val productId: String?,
    @SerializedName("days") override val days: Int,
    @SerializedName("tariff") override val tariffId: Int
) : BaseProduct(), IVipSubscriptionProduct {
    override val id: String?
        get() = productId
}
