/*
 * Product that sells a number of photo impressions; Gson maps the JSON field impressions to amount
 * and tariff to tariffId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.featuredphoto.IImpressionsProduct

data class ImpressionsProduct(
        @SerializedName("id") override val id: String?,
        @SerializedName("impressions") override val amount: Int,
        @SerializedName("tariff") override val tariffId: Int,
        @SerializedName("isAvailableForX3Promo") override val offeredAmount: Boolean
): BaseProduct(), IImpressionsProduct {
    /**
     * Prints tariff, the transient object from BaseProduct, so it shows null until tariff is
     * assigned.
     */
    override fun toString(): String = "PhotoImpressions for amount of $amount with tariff '$tariff'"
}
