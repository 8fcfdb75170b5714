/*
 * Holds one gift product read from JSON by Gson, with each field bound to its JSON key; note that
 * the "tariff" key fills tariffId. It extends BaseProduct and implements IGift, so showcases can
 * list it and check its tariff like any other product.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ImageInfo

class Gift(
        @field:SerializedName("id") override val id: String?,
        @field:SerializedName("giftId") override val giftId: Int,
        @field:SerializedName("tariff") override val tariffId: Int,
        @field:SerializedName("free") override val isFree: Boolean,
        @field:SerializedName("image") override val image: ImageInfo
): BaseProduct(), IGift {

    override fun toString() = "Gift#$giftId with Tariff \'$tariff\'"
}
