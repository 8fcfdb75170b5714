/*
 * Holds promo terms from an API v6 response. Both prices are strings and promoDays is a nullable
 * Int, so any of them may be missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class VipCardsPromoConditions(
        @SerializedName("promoPrice")
        val promoPrice: String?,

        @SerializedName("originPrice")
        val originPrice: String?,

        @SerializedName("promoDays")
        val promoDays: Int?

) : RetrofitResponseApi6()
