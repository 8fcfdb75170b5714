/*
 * Maps a promo-code JSON payload to and from a Gson-annotated data class that implements
 * IPromoCode. The companion parses a string into an instance and serializes an instance back to a
 * string.
 */
package ru.lorrevio.client.db_module.promocode

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.promocode.IPromoCode

data class PromoCodeImpl(
    @SerializedName("promoCode") override val promoCode: String,
    @SerializedName("isValid") override val isValid: Boolean,
    @SerializedName("bonusType") val bonusType: String?,
    @SerializedName("vipDays") val vipDays: Int?,
    @SerializedName("coinsAmount") val coinsAmount: Int?,
) : IPromoCode {

    companion object {
        fun fromJson(value: String): IPromoCode? {
            // An empty string short-circuits to null instead of reaching Gson.
            if (value.isEmpty()) return null
            return Gson().fromJson(value, PromoCodeImpl::class.java)
        }

        fun toJson(value: PromoCodeImpl): String {
            return Gson().toJson(value, PromoCodeImpl::class.java)
        }
    }
}
