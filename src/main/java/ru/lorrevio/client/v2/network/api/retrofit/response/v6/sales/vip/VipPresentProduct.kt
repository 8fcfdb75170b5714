/*
 * VIP present product read by Gson, holding an optional id, a number of days and a tariff id from
 * the tariff field, with a readable toString.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

class VipPresentProduct(
        @SerializedName("id")
        override val id: String?,

        @SerializedName("days")
        override val days: Int,

        @SerializedName("tariff")
        override val tariffId: Int
) : BaseProduct(), IVipPresentProduct {

    override fun toString(): String {
        // Prints only the days and the tariff id and leaves the id out.
        return "VipPresentProduct for days of $days with tariffId ${tariffId}"
    }
}
