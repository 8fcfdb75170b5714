/*
 * Describes a promo code returned by the server, with its bonus type, optional VIP days and coin
 * amount, and whether it can be applied, all exposed through IAboutCode.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IAboutCode

class AboutCodeResponse(
        @SerializedName("promoCode")
        override val promoCode: String,
        @SerializedName("bonusType")
        override val bonusType: String,
        @SerializedName("vipDays")
        override val vipDays: Int?,
        @SerializedName("coinsAmount")
        override val coinsAmount: Int?,
        @SerializedName("canBeApplied")
        override val canBeApplied: Boolean
): RetrofitResponseApi6(), IAboutCode
