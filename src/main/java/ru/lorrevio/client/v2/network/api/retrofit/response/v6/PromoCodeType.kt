/*
 * Maps promo code type strings from the server to enum constants.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

enum class PromoCodeType(val type: String) {
    VIP_PROMO_CODE("vip"),
    COINS_PROMO_CODE("coins");

    companion object {
        /**
         * The match is exact and case-sensitive, so "VIP" or an unknown string returns null.
         */
        fun parseFrom(type: String): PromoCodeType? = values().firstOrNull { it.type == type }
    }
}
